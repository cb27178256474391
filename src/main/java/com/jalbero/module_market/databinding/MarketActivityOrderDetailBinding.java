/*
 * Binding type for the order detail layout, fixing MarketBinding's view model type to
 * MarketOrderDetailViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.order.MarketOrderDetailViewModel;

public abstract class MarketActivityOrderDetailBinding extends MarketBinding<MarketOrderDetailViewModel> {
    protected MarketActivityOrderDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
