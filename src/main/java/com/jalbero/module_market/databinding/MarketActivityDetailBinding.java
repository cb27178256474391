/*
 * Binding type for the goods detail layout, fixing MarketBinding's view model type to
 * MarketDetailViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.detail.MarketDetailViewModel;

public abstract class MarketActivityDetailBinding extends MarketBinding<MarketDetailViewModel> {
    protected MarketActivityDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
