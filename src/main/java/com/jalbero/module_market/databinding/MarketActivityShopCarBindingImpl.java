/*
 * Binds the shopping cart: title, total and settle texts, the item list and the settle command.
 * The settle TextView both shows settleText and takes the tap, so its label and its action sit on
 * one view.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.shopcar.MarketShopCarViewModel;

public class MarketActivityShopCarBindingImpl extends MarketActivityShopCarBinding {
    private final androidx.recyclerview.widget.RecyclerView mList;
    private final android.widget.TextView mTotal;
    private final android.widget.TextView mSettle;
    private final android.widget.TextView mTitle;

    public MarketActivityShopCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] views = views(bindingComponent, root, 4);
        mList = (androidx.recyclerview.widget.RecyclerView) views[1];
        mTotal = (android.widget.TextView) views[2];
        mSettle = (android.widget.TextView) views[3];
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketShopCarViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        text(mTotal, vm.totalPrice);
        text(mSettle, vm.settleText);
        list(mList, vm.itemBinding, vm.list);
        click(mSettle, vm.settle);
    }
}
