/*
 * Hosts the address list routed at /Market/address. It inflates market_activity_address, binds
 * MarketAddressViewModel under vm and, in initData, hands the view model this activity.
 */
package com.jalbero.module_market.address;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityAddressBinding;

@Route(path = "/Market/address")
public class MarketAddressActivity extends MarketBaseActivity<MarketActivityAddressBinding, MarketAddressViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_address;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity(this);
    }
}
