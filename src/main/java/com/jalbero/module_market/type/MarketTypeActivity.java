/*
 * Opened at /Market/type, it inflates market_activity_type and binds the view model to vm.
 * initData then hands the extras to setType, which starts the first load.
 */
package com.jalbero.module_market.type;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityTypeBinding;

/**
 * Goods of a type advert of the store tab (extras show, id, title).
 */
@Route(path = "/Market/type")
public class MarketTypeActivity extends MarketBaseActivity<MarketActivityTypeBinding, MarketTypeViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_type;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras, setType is not called, so no request is sent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.setType(extras.getBoolean("show"), extras.getInt("id"), extras.getString("title"));
        }
    }
}
