/*
 * Banner drives a RecyclerView with a PagerSnapHelper, while a self-reposting task scrolls one
 * page width at a time when auto loop is on. The scroll listener sends movement to
 * dispatchScrolled, and each return to rest to settle. settle finds the page at the left padding
 * edge and, for a looping adapter, jumps from a copy page to its twin. It then records that page
 * through select. select is the single place that updates currentItem, the indicator and
 * onPageSelected, so listeners only see real positions.
 */
package com.jalbero.library_res.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.banner.adapter.BannerAdapter;
import com.jalbero.library_res.banner.config.IndicatorConfig;
import com.jalbero.library_res.banner.indicator.CircleIndicator;
import com.jalbero.library_res.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager over a horizontal RecyclerView that snaps page by page. It loops endlessly: when it
 * comes to rest on one of the adapter's copy pages it jumps to the real twin. Listeners and the
 * indicator see real data positions only.
 */
public class Banner extends FrameLayout {
    /**
     * Delay in ms between auto-loop ticks.
     */
    private static final int LOOP_TIME = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private BannerAdapter<?, ?> adapter;
    private CircleIndicator indicator;
    /**
     * Read only by start(), so changing it takes effect on the next start().
     */
    private boolean autoLoop = true;
    private int scrollTime = 800;
    // Adapter position of the page the banner last came to rest on.
    private int currentItem = -1;

    /**
     * Reposts itself every LOOP_TIME until removed. A tick skips the scroll while a drag or fling
     * is in progress or when there are fewer than two pages.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // One page width of scrolling; when it stops, settle picks the new page.
                recyclerView.smoothScrollBy(pageWidth(), 0, new AccelerateDecelerateInterpolator(), scrollTime);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Makes each fling or drag come to rest on one page, which is what settle reads.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                dispatchScrolled();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The page is fixed before listeners hear about the idle state, so onPageSelected
                // fires first.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
                for (OnPageChangeListener listener : listeners) {
                    listener.onPageScrollStateChanged(newState);
                }
            }
        });
    }

    public Banner setAdapter(BannerAdapter<?, ?> bannerAdapter) {
        adapter = bannerAdapter;
        recyclerView.setAdapter(bannerAdapter);
        if (indicator != null) {
            indicator.setCount(getRealCount());
        }
        // Reset so that select(start) below always notifies, even if the new start equals the old
        // position.
        currentItem = -1;
        // Example with 3 real pages, positions 0 to 4: 0 copies the last page and 4 copies the
        // first, so a looping banner opens on position 1, the first real page.
        int start = bannerAdapter.isLooping() ? 1 : 0;
        layoutManager.scrollToPositionWithOffset(start, 0);
        select(start);
        return this;
    }

    public Banner setIndicator(CircleIndicator circleIndicator) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = circleIndicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = SizeUtils.dp2px(getContext(), 10);
        addView(indicator, params);
        indicator.setCount(getRealCount());
        // Brings a newly added indicator in line with the page already shown.
        if (adapter != null && currentItem >= 0) {
            indicator.setCurrent(adapter.getRealPosition(currentItem));
        }
        return this;
    }

    public Banner setIndicatorMargins(IndicatorConfig.Margins margins) {
        if (indicator != null) {
            // Works only after setIndicator, whose view was added with FrameLayout layout params.
            LayoutParams params = (LayoutParams) indicator.getLayoutParams();
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            indicator.setLayoutParams(params);
        }
        return this;
    }

    /**
     * Duration in ms of the slide from one page to the next during auto loop.
     */
    public Banner setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
        return this;
    }

    public Banner isAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    /**
     * Shows a strip of the neighbouring pages: leftItemWidth and rightItemWidth in dp.
     */
    public Banner setBannerGalleryEffect(int leftItemWidth, int rightItemWidth) {
        recyclerView.setClipToPadding(false);
        // The padding narrows the page slot, so neighbours show in the padding. The current page
        // is then scrolled back to sit at the left padding.
        recyclerView.setPadding(SizeUtils.dp2px(getContext(), leftItemWidth), 0,
                SizeUtils.dp2px(getContext(), rightItemWidth), 0);
        if (currentItem >= 0) {
            layoutManager.scrollToPositionWithOffset(currentItem, 0);
        }
        return this;
    }

    public Banner start() {
        // Cancels any pending tick first, so repeated calls never queue two loops; with autoLoop
        // false it only cancels.
        removeCallbacks(loopTask);
        if (autoLoop) {
            postDelayed(loopTask, LOOP_TIME);
        }
        return this;
    }

    public void stop() {
        removeCallbacks(loopTask);
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getRealCount();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task once the view leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    private int pageWidth() {
        // Width of the slot between the paddings, which is the distance each auto-loop tick
        // scrolls.
        return recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }

    /**
     * The page whose left edge is at or just left of the page slot.
     */
    private View pageAtSlot() {
        View page = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Example with left padding 40 and children at lefts -260, 40 and 340: the child at 40
            // is chosen. Mid-scroll, with lefts -100 and 200, the child at -100 is chosen.
            if (child.getLeft() <= recyclerView.getPaddingLeft() && (page == null || child.getLeft() > page.getLeft())) {
                page = child;
            }
        }
        return page;
    }

    private void dispatchScrolled() {
        View page = pageAtSlot();
        // Before layout pageWidth is 0, and dividing by it would give no usable fraction.
        if (page == null || adapter == null || pageWidth() <= 0) {
            return;
        }
        // Example: padding 0, page left at -150 and page width 600 give an offset of 150 px and a
        // fraction of 0.25.
        int offsetPixels = recyclerView.getPaddingLeft() - page.getLeft();
        int position = adapter.getRealPosition(recyclerView.getChildAdapterPosition(page));
        for (OnPageChangeListener listener : listeners) {
            listener.onPageScrolled(position, (float) offsetPixels / pageWidth(), offsetPixels);
        }
    }

    private void settle() {
        View page = pageAtSlot();
        if (page == null || adapter == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(page);
        // Copy pages are swapped for their twins without animation. With 3 real pages, position 0
        // jumps to 3 and position 4 jumps to 1.
        if (adapter.isLooping() && position == 0) {
            position = getRealCount();
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else if (adapter.isLooping() && position == getRealCount() + 1) {
            position = 1;
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        select(position);
    }

    private void select(int position) {
        // Skips repeats, so each new page is announced once even though settle runs on every
        // return to rest.
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        // Assumes an adapter is set; both callers only reach this with one in place.
        int realPosition = adapter.getRealPosition(position);
        if (indicator != null) {
            indicator.setCurrent(realPosition);
        }
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(realPosition);
        }
    }
}
