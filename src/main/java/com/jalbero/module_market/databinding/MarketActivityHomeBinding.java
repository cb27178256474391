/*
 * Binding type for the home layout, fixing MarketBinding's view model type to MarketViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.home.MarketViewModel;

public abstract class MarketActivityHomeBinding extends MarketBinding<MarketViewModel> {
    protected MarketActivityHomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
