package com.jalbero.library_res.banner.listener;

/**
 * Page callbacks of a Banner, with real data positions.
 */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
