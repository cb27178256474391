/*
 * Typed base for the cart line binding: it fixes MarketBinding's view model type to
 * MarketShopCarItemViewModel and passes constructor arguments through unchanged.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.shopcar.MarketShopCarItemViewModel;

public abstract class MarketItemShopCarBinding extends MarketBinding<MarketShopCarItemViewModel> {
    protected MarketItemShopCarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
