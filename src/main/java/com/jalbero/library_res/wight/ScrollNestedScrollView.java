/*
 * A NestedScrollView with a single-argument setter that logs the target offset and jumps to it
 * vertically.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.jalbero.library_res.banner.util.LogUtils;

public class ScrollNestedScrollView extends NestedScrollView {
    public ScrollNestedScrollView(Context context) {
        super(context);
    }

    public ScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * index is a pixel offset from the top, not an item position. The jump is immediate and also
     * resets the horizontal offset to 0.
     */
    public void setScrollToIndex(int index) {
        LogUtils.d("scroll " + index);
        scrollTo(0, index);
    }
}
