/*
 * Binding type for the category layout, fixing MarketBinding's view model type to
 * MarketTypeViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.type.MarketTypeViewModel;

public abstract class MarketActivityTypeBinding extends MarketBinding<MarketTypeViewModel> {
    protected MarketActivityTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
