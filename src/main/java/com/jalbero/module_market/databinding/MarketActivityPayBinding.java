/*
 * Binding type for the checkout layout, fixing MarketBinding's view model type to
 * MarketPayViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.pay.MarketPayViewModel;

public abstract class MarketActivityPayBinding extends MarketBinding<MarketPayViewModel> {
    protected MarketActivityPayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
