/*
 * Binding type for the address form layout, fixing MarketBinding's view model type to
 * MarketEditAddressViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.address.MarketEditAddressViewModel;

public abstract class MarketActivityEditAddressBinding extends MarketBinding<MarketEditAddressViewModel> {
    protected MarketActivityEditAddressBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
