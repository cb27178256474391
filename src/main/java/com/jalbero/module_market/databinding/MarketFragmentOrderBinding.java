/*
 * Typed base for the order list fragment's binding: it fixes MarketBinding's view model type to
 * MarketOrderViewModel and passes constructor arguments through unchanged.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.order.MarketOrderViewModel;

public abstract class MarketFragmentOrderBinding extends MarketBinding<MarketOrderViewModel> {
    protected MarketFragmentOrderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
