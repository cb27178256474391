/*
 * Binding type for the notice layout, fixing MarketBinding's view model type to
 * MarketNoticeViewModel.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import com.jalbero.module_market.notice.MarketNoticeViewModel;

public abstract class MarketActivityNoticeBinding extends MarketBinding<MarketNoticeViewModel> {
    protected MarketActivityNoticeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
