// Stands in for me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
// (binding-collection-adapter 3.x, not served here).
package me.tatarka.bindingcollectionadapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shows each item as a page: a binding of the item layout with the item set as its variable. An
 * ObservableList is followed, so pages come and go as the list changes.
 */
public class BindingViewPagerAdapter<T> extends PagerAdapter {

    private ItemBinding<T> itemBinding;
    private List<T> items;
    private PageTitles<T> pageTitles;
    private ListCallback<T> callback;
    private LayoutInflater inflater;

    public void setItemBinding(ItemBinding<T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (callback != null) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
            callback = null;
        }
        if (items instanceof ObservableList) {
            callback = new ListCallback<>(this);
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void setPageTitles(PageTitles<T> pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles == null ? null : pageTitles.getPageTitle(position, items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(container.getContext());
        }
        T item = items.get(position);
        // Every page uses the item binding's one layout, unlike the library, which lets the item
        // binding pick a layout per position and item.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemBinding.layoutRes, container, false);
        itemBinding.bind(binding, item);
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // The ViewPager gets a Page holder as key and the root view gets no tag, unlike the
        // library, which returns the root view tagged with its item.
        return new Page<>(binding.getRoot(), item);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Page<?>) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Page<?>) object).view == view;
    }

    /** A page stays while its item is still in the list, wherever it moved to. */
    @Override
    public int getItemPosition(Object object) {
        Object item = ((Page<?>) object).item;
        for (int i = 0; i < getCount(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public interface PageTitles<T> {
        CharSequence getPageTitle(int position, T item);
    }

    private static class Page<T> {
        final View view;
        final T item;

        Page(View view, T item) {
            this.view = view;
            this.item = item;
        }
    }

    /** Holds the adapter weakly, so the view model's list does not keep the screen alive. */
    private static class ListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final WeakReference<BindingViewPagerAdapter<T>> adapterRef;

        ListCallback(BindingViewPagerAdapter<T> adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Changes are passed on from any thread, unlike the library, which throws when the list
         * changes off the main thread.
         */
        private void changed() {
            BindingViewPagerAdapter<T> adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            changed();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            changed();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            changed();
        }
    }
}
