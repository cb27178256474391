/*
 * Binding type for the address list layout, fixing MarketBinding's view model type to
 * MarketAddressViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.address.MarketAddressViewModel;

public abstract class MarketActivityAddressBinding extends MarketBinding<MarketAddressViewModel> {
    protected MarketActivityAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
