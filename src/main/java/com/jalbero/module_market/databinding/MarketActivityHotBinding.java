/*
 * Binding type for the hot list layout, fixing MarketBinding's view model type to
 * MarketHotViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.hot.MarketHotViewModel;

public abstract class MarketActivityHotBinding extends MarketBinding<MarketHotViewModel> {
    protected MarketActivityHotBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
