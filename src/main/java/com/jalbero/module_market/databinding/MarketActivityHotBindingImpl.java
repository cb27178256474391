/*
 * Binds the hot list screen: the title text from the view model, and a RecyclerView filled from
 * its list binding and list.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.hot.MarketHotViewModel;

public class MarketActivityHotBindingImpl extends MarketActivityHotBinding {
    private final androidx.recyclerview.widget.RecyclerView mList;
    private final android.widget.TextView mTitle;

    public MarketActivityHotBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] views = views(bindingComponent, root, 2);
        mList = (androidx.recyclerview.widget.RecyclerView) views[1];
        // The title has no binding index, so it is looked up by id.
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketHotViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        list(mList, vm.listBinding, vm.list);
    }
}
