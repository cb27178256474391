/*
 * Typed base for the hot goods row binding: it fixes MarketBinding's view model type to
 * MarketHotItemViewModel and passes constructor arguments through.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.hot.MarketHotItemViewModel;

public abstract class MarketItemHotBinding extends MarketBinding<MarketHotItemViewModel> {
    protected MarketItemHotBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
