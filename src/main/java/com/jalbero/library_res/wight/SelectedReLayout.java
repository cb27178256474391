/*
 * A RelativeLayout with single-argument setters for selected state, background resource and width;
 * a null selection flag counts as not selected.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SelectedReLayout extends RelativeLayout {
    public SelectedReLayout(Context context) {
        this(context, null);
    }

    public SelectedReLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedReLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelect(Boolean isSelect) {
        if (isSelect == null) {
            setSelected(false);
        } else {
            setSelected(isSelect);
        }
    }

    public void setBackground(int res) {
        setBackgroundResource(res);
    }

    /**
     * All three branches set the same width field and reapply the params, which requests a new
     * layout. The value is in pixels or a constant such as MATCH_PARENT. The view must already
     * have layout params, as it does once added to a parent, because the last branch writes to
     * them directly.
     */
    public void setWidth(int width) {
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.width = width;
            setLayoutParams(params);
        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.width = width;
            setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = width;
            setLayoutParams(params);
        }
    }
}
