/*
 * A LinearLayout that never intercepts touch events, so each gesture goes on to the child under
 * the finger instead of being taken over by the layout itself.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NotTouchLayout extends LinearLayout {
    public NotTouchLayout(Context context) {
        super(context);
    }

    public NotTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotTouchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false for every event, including moves after a down, keeps this layout from taking
     * over a gesture that a child started.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
