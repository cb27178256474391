/*
 * ViewPager that ignores every touch, so pages change only through setCurrentItem. getCount
 * reports the adapter's page count, or 0 when there is no adapter.
 */
package com.jalbero.library_res.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Question pager: the user cannot swipe, pages change only by code when a question is done.
 */
public class PracticeViewPager extends ViewPager {

    public PracticeViewPager(Context context) {
        super(context);
    }

    public PracticeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the page's child views.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager itself never consumes a swipe.
        return false;
    }
}
