/*
 * Serves a held list of fragments to a ViewPager. Position n returns the list's n-th fragment and
 * the count is the list's size. The list is kept by reference, so changing it needs the pager to
 * be told.
 */
package com.jalbero.module_jsb.read;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The read-aloud text's pages.
 */
public class JsbContentViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;

    public JsbContentViewPagerAdapter(FragmentManager fm, int behavior, List<Fragment> pages) {
        super(fm, behavior);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
