/*
 * Typed base for the address row binding: it fixes MarketBinding's view model type to
 * MarketAddressItemViewModel and passes constructor arguments through unchanged.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.address.MarketAddressItemViewModel;

public abstract class MarketItemAddressBinding extends MarketBinding<MarketAddressItemViewModel> {
    protected MarketItemAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
