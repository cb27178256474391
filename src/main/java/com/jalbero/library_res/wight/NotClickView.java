/*
 * A plain view that swallows every touch aimed at it, so it can sit over other content and block
 * input there.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalbero.library_res.banner.util.LogUtils;

public class NotClickView extends View {
    public NotClickView(Context context) {
        super(context);
    }

    public NotClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotClickView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true without calling super consumes the whole gesture here, so onTouchEvent and
     * any listener set on this view never run and the events do not reach views beneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.e("not dispatchTouchEvent");
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
