/*
 * Builds one TextView tab per page of the ViewPager's adapter inside a horizontal TabStrip and
 * listens to the pager: scrolling moves the indicator and centers the current tab, a selection
 * bolds that tab, and a tap on a tab selects its page. TabStrip draws the indicator under the tab
 * at its position and slides its left and right edges toward the next tab by the scroll offset,
 * optionally through a SmartTabIndicationInterpolator. Indicator colours cycle through a list by
 * tab index. Tabs are built from the adapter as it is when setViewPager is called, so the adapter
 * has to be set first.
 */
package com.jalbero.library_base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbero.library_res.wight.smarttablayout.SmartTabIndicationInterpolator;

/**
 * A scrollable row of tabs titled by the pager's page titles, with an indicator line that follows
 * the pager while it scrolls. The selected tab's title is bold.
 */
public class MySmartTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    /**
     * Set by setViewPager; tab clicks go through it.
     */
    private ViewPager viewPager;
    /**
     * Colour for tabs created later; setDefaultTabTextColor also recolours existing tabs, so it
     * works before or after setViewPager.
     */
    private int tabTextColor = Color.BLACK;

    public MySmartTabLayout(Context context) {
        this(context, null);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        // The strip is the scroll view's only child; setFillViewport(true) stretches it to the
        // full width when the tabs are narrower than the view.
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Drops the tabs of an earlier pager; a null adapter leaves the row empty.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            tabStrip.addView(createTab(adapter.getPageTitle(i), i),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the swipe and positionOffset how far, from 0
                // to 1, the pager has moved toward the next one, so indicator and scroll follow
                // the finger.
                tabStrip.setPosition(position, positionOffset);
                scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager sends no events until it moves, so the current page is bolded and the
        // indicator placed here.
        selectTab(viewPager.getCurrentItem());
        tabStrip.setPosition(viewPager.getCurrentItem(), 0);
    }

    public void setIndicationInterpolator(SmartTabIndicationInterpolator interpolator) {
        tabStrip.interpolator = interpolator;
        tabStrip.invalidate();
    }

    /**
     * Tab i's indicator takes colors[i % colors.length].
     */
    public void setSelectedIndicatorColors(int... colors) {
        // The array is used as given; an empty one makes onDraw skip the indicator.
        tabStrip.colors = colors;
        tabStrip.invalidate();
    }

    /**
     * Single-colour form: every tab's indicator uses color.
     */
    public void setIndiColors(int color) {
        setSelectedIndicatorColors(color);
    }

    public void setDefaultTabTextColor(int color) {
        tabTextColor = color;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(color);
        }
    }

    private TextView createTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setTextColor(tabTextColor);
        int padding = dp(16);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page makes the pager report onPageSelected, so bolding happens
                // through the listener and not here.
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // setSelected drives any state-list colours on the tab; bold marks the selected title.
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // x is the tab's left edge plus the scrolled share of its width, and subtracting half the
        // free space centers it: a 200 px tab at left 600 with offset 0.5 in a 1000 px view gives
        // x = 700 and a scroll to 300.
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        smoothScrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Indicator height, 3 dp, drawn along the strip's bottom edge.
         */
        private final int thickness = dp(3);
        SmartTabIndicationInterpolator interpolator;
        /**
         * Red until setSelectedIndicatorColors replaces it.
         */
        int[] colors = {Color.RED};
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; without this the indicator is not drawn.
            setWillNotDraw(false);
        }

        void setPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            // No tab at position, as before tabs are built, or no colours means no indicator.
            if (tab == null || colors.length == 0) {
                return;
            }
            // The line spans the tab's text area, inside its 16 dp side padding.
            float left = tab.getLeft() + tab.getPaddingLeft();
            float right = tab.getRight() - tab.getPaddingRight();
            View next = getChildAt(position + 1);
            if (offset > 0f && next != null) {
                // Without an interpolator both edges move linearly with offset; an interpolator
                // can move them at different rates so the line stretches and shrinks during the
                // swipe.
                float leftFraction = interpolator == null ? offset : interpolator.getLeftEdge(offset);
                float rightFraction = interpolator == null ? offset : interpolator.getRightEdge(offset);
                // Each edge moves from the current tab's text edge toward the next tab's by its
                // fraction, e.g. left 16, next left 216 and fraction 0.25 give 66.
                left += (next.getLeft() + next.getPaddingLeft() - left) * leftFraction;
                right += (next.getRight() - next.getPaddingRight() - right) * rightFraction;
            }
            // Colours repeat by tab index: with three colours, tab 4 takes colors[1].
            paint.setColor(colors[position % colors.length]);
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
