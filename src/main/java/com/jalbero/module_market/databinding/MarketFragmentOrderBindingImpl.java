/*
 * Binds the order list fragment's single view, a LoadMoreRecyclerView, to MarketOrderViewModel.
 * The rows come from the view model's list and itemBinding, and the view model's loadMore callback
 * is set on the view. The same callback decides whether another page is actually requested.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.order.MarketOrderViewModel;

public class MarketFragmentOrderBindingImpl extends MarketFragmentOrderBinding {
    private final com.jalbero.library_res.wight.LoadMoreRecyclerView mList;

    public MarketFragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] views = views(bindingComponent, root, 1);
        mList = (com.jalbero.library_res.wight.LoadMoreRecyclerView) views[0];
        invalidateAll();
    }

    @Override
    protected void bind(MarketOrderViewModel vm) {
        list(mList, vm.itemBinding, vm.list);
        mList.setLoadMoreCallBack(vm.loadMore);
    }
}
