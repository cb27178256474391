/*
 * Binding type for the search layout, fixing MarketBinding's view model type to
 * MarketSearchViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.search.MarketSearchViewModel;

public abstract class MarketActivitySearchBinding extends MarketBinding<MarketSearchViewModel> {
    protected MarketActivitySearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
