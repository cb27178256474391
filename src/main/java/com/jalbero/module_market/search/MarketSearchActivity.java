/*
 * Search screen: the route /Market/search opens it, and it inflates market_activity_search with
 * MarketSearchViewModel bound to the layout variable vm.
 */
package com.jalbero.module_market.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivitySearchBinding;

@Route(path = "/Market/search")
public class MarketSearchActivity extends MarketBaseActivity<MarketActivitySearchBinding, MarketSearchViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
