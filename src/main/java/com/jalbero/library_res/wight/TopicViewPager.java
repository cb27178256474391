/*
 * Keeps question pages by index and can size itself to one of them. setCount allocates the slots,
 * each TopicFragment stores itself through setViewPager, and resetHeight picks the page whose
 * content height the next measure uses. Until a valid, filled slot is chosen, normal ViewPager
 * measuring applies.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Question pager whose height follows the page shown: resetHeight(position) makes the pager as
 * tall as that page's content.
 */
public class TopicViewPager extends PracticeViewPager {
    private TopicFragment[] pages = new TopicFragment[0];
    private int heightPosition = -1;

    public TopicViewPager(Context context) {
        super(context);
    }

    public TopicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // Replaces every slot, so pages must register again after the count changes.
        pages = new TopicFragment[count];
    }

    public void setViewForPosition(TopicFragment fragment, int position) {
        pages[position] = fragment;
    }

    public void resetHeight(int position) {
        heightPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = heightPosition >= 0 && heightPosition < pages.length && pages[heightPosition] != null
                ? pages[heightPosition].getRootView() : null;
        if (page != null) {
            // Measures the page with unbounded height to learn its full content height, then
            // forces that as an exact height for the pager.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A question page in the pager.
     */
    public interface TopicFragment {
        View getRootView();

        String getOption();

        boolean isRight();

        boolean canNext();

        boolean hasRight();

        default void setViewPager(TopicViewPager viewPager, int position) {
            viewPager.setViewForPosition(this, position);
        }
    }
}
