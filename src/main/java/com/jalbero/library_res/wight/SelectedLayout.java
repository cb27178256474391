/*
 * A LinearLayout with setters for selected state (null counts as not selected) and background
 * resource, plus setShowCounts, which shows only the leading children.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SelectedLayout extends LinearLayout {
    public SelectedLayout(Context context) {
        this(context, null);
    }

    public SelectedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Children whose position is below count become visible and the rest become GONE. With four
     * children, count 2 shows children 0 and 1, a count of 0 or less hides all of them, and a
     * count above four shows all of them.
     */
    public void setShowCounts(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i < count) {
                getChildAt(i).setVisibility(VISIBLE);
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }
}
