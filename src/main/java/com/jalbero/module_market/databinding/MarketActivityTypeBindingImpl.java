/*
 * Binds the category screen: a type list that showType can hide, a goods list that pages through
 * the view model's load-more callback, and the title found by id.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.type.MarketTypeViewModel;

public class MarketActivityTypeBindingImpl extends MarketActivityTypeBinding {
    private final androidx.recyclerview.widget.RecyclerView mTypes;
    private final com.jalbero.library_res.wight.LoadMoreRecyclerView mGoods;
    private final android.widget.TextView mTitle;

    public MarketActivityTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] views = views(bindingComponent, root, 3);
        mTypes = (androidx.recyclerview.widget.RecyclerView) views[1];
        mGoods = (com.jalbero.library_res.wight.LoadMoreRecyclerView) views[2];
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketTypeViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        // Null or false showType sets the type list to GONE, but its items are still bound into
        // it.
        shown(mTypes, vm.showType);
        list(mTypes, vm.typeBinding, vm.typeList);
        list(mGoods, vm.goodsBinding, vm.goodsList);
        mGoods.setLoadMoreCallBack(vm.loadMore);
    }
}
