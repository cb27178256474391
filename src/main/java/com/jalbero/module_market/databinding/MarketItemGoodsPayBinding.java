/*
 * Typed base for the goods pay line binding: it fixes MarketBinding's view model type to
 * MarketPayItemViewModel and passes constructor arguments through unchanged.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.pay.MarketPayItemViewModel;

public abstract class MarketItemGoodsPayBinding extends MarketBinding<MarketPayItemViewModel> {
    protected MarketItemGoodsPayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
