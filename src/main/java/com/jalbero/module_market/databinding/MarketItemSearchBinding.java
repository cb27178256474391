/*
 * Typed base for the search result row binding: it fixes MarketBinding's view model type to
 * MarketGoodsItemViewModel and passes constructor arguments through.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.type.MarketGoodsItemViewModel;

public abstract class MarketItemSearchBinding extends MarketBinding<MarketGoodsItemViewModel> {
    protected MarketItemSearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
