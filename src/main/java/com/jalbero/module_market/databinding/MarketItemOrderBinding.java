/*
 * Typed base for the order row binding: it fixes MarketBinding's view model type to
 * MarketOrderItemViewModel and passes constructor arguments through unchanged.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.order.MarketOrderItemViewModel;

public abstract class MarketItemOrderBinding extends MarketBinding<MarketOrderItemViewModel> {
    protected MarketItemOrderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
