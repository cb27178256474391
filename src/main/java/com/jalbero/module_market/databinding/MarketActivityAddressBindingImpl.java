/*
 * Binds the address list screen. The title shows the view model's toolbar text, the RecyclerView
 * gets its item binding and list, and the add view runs the add command. The title has no binding
 * index, so it is found by id.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.address.MarketAddressViewModel;

public class MarketActivityAddressBindingImpl extends MarketActivityAddressBinding {
    private final androidx.recyclerview.widget.RecyclerView mList;
    private final android.view.View mAdd;
    private final android.widget.TextView mTitle;

    public MarketActivityAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] views = views(bindingComponent, root, 3);
        mList = (androidx.recyclerview.widget.RecyclerView) views[1];
        mAdd = (android.view.View) views[2];
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketAddressViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        list(mList, vm.itemBinding, vm.list);
        click(mAdd, vm.add);
    }
}
