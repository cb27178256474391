/*
 * Binding type for the shopping cart layout, fixing MarketBinding's view model type to
 * MarketShopCarViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.shopcar.MarketShopCarViewModel;

public abstract class MarketActivityShopCarBinding extends MarketBinding<MarketShopCarViewModel> {
    protected MarketActivityShopCarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
