/*
 * Binding type for the payment result layout, fixing MarketBinding's view model type to
 * MarketPayResultViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.pay.MarketPayResultViewModel;

public abstract class MarketActivityPayResultBinding extends MarketBinding<MarketPayResultViewModel> {
    protected MarketActivityPayResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
