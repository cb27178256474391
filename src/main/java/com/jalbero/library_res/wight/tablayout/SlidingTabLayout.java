/*
 * Horizontally scrolling strip of title tabs tied to a ViewPager. setViewPager installs a fragment
 * adapter, builds one TextView per title and listens to the pager. Scroll callbacks store the
 * current tab and offset, which drive both the auto-scroll and the indicator line drawn in onDraw,
 * while page selection recolours the titles. Tapping a tab moves the pager to that page.
 */
package com.jalbero.library_res.wight.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Scrollable row of tab titles over a ViewPager, with a line under the selected title that follows
 * the pager's scroll.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFFE54B3C;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default; clearing this flag lets the indicator line
        // be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // All tabs sit in one LinearLayout filling the scroll view, and fillViewport stretches a
        // short row to the full width.
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Gives the pager an adapter over the fragments and makes one tab per title.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        viewPager = vp;
        // Each position returns the caller's own fragment instance. With resume-only-current
        // behaviour, only the shown page's fragment reaches the resumed state.
        vp.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Every page stays laid out, so none re-runs initData with what it was first given.
        vp.setOffscreenPageLimit(fragments.size());
        tabsContainer.removeAllViews();
        int padding = (int) (15 * density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 splits the row's width equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the scroll and positionOffset its 0..1
                // progress toward the next page; scrollToTab and onDraw both read these two
                // values.
                currentTab = position;
                currentOffset = positionOffset;
                scrollToTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTitles(position);
            }
        });
        // Syncs the indicator and title colours with the pager's current page without waiting for
        // a scroll.
        currentTab = vp.getCurrentItem();
        updateTitles(currentTab);
    }

    /**
     * Gives the selected title SELECTED_COLOR and every other title NORMAL_COLOR; the cast expects
     * each child to be a TextView.
     */
    private void updateTitles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void scrollToTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Scrolls so the tab, shifted by the current offset, is centred. A 100 px tab at left
            // 300 in a 400 px view at offset 0.5 scrolls to 300+50-150 = 200.
            int offset = (int) (currentOffset * tab.getWidth());
            smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Between pages, both edges of the line move linearly toward the next tab. At offset 0.25,
        // going from a tab at 0..100 to one at 100..220 gives 25..130.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // The line covers the middle half of the span, a quarter inset on each side, and is 2dp
        // tall at the bottom edge.
        float inset = (right - left) / 4;
        float height = 2 * density;
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), indicatorPaint);
    }
}
