// Stands in for me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapters (the ViewPager
// binding adapter of binding-collection-adapter 3.x, not served here).
package me.tatarka.bindingcollectionadapter2;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class BindingViewPagerAdapters {

    /**
     * Shows items as pages, reusing the ViewPager's BindingViewPagerAdapter when it has one. A
     * null itemBinding (view model not set yet) leaves the view as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager viewPager, ItemBinding<T> itemBinding, List<T> items,
            BindingViewPagerAdapter<T> adapter, BindingViewPagerAdapter.PageTitles<T> pageTitles) {
        if (itemBinding == null) {
            return;
        }
        BindingViewPagerAdapter<T> oldAdapter = (BindingViewPagerAdapter<T>) viewPager.getAdapter();
        if (adapter == null) {
            adapter = oldAdapter == null ? new BindingViewPagerAdapter<T>() : oldAdapter;
        }
        adapter.setItemBinding(itemBinding);
        adapter.setItems(items);
        adapter.setPageTitles(pageTitles);
        if (oldAdapter != adapter) {
            viewPager.setAdapter(adapter);
        }
    }
}
