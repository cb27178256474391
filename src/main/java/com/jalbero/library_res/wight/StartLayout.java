/*
 * A LinearLayout whose rows each switch between two views. Each child must be a RelativeLayout
 * holding at least two views, and setShow applies the same choice to every row.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class StartLayout extends LinearLayout {
    private Context context;

    public StartLayout(Context context) {
        this(context, null);
    }

    public StartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * true hides view 0 and shows view 1 in each row, and false does the reverse. A row that is
     * not a RelativeLayout, or that has fewer than two children, makes the cast or the visibility
     * call fail.
     */
    public void setShow(boolean shot) {
        if (shot) {

            for (int i = 0; i < getChildCount(); i++) {
                RelativeLayout layout = (RelativeLayout) getChildAt(i);
                layout.getChildAt(0).setVisibility(View.GONE);
                layout.getChildAt(1).setVisibility(View.VISIBLE);
            }

        } else {

            for (int i = 0; i < getChildCount(); i++) {
                RelativeLayout layout = (RelativeLayout) getChildAt(i);
                layout.getChildAt(0).setVisibility(View.VISIBLE);
                layout.getChildAt(1).setVisibility(View.GONE);
            }

        }
    }
}
