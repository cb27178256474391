/*
 * Screen for adding or editing a shipping address. It names its layout and the BR.vm id for its
 * view model, then hands the intent's "json" extra to the view model.
 */
package com.jalbero.module_market.address;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityEditAddressBinding;

/**
 * Add or edit an address (extra json: the address to edit).
 */
@Route(path = "/Market/editAddress")
public class MarketEditAddressActivity extends MarketBaseActivity<MarketActivityEditAddressBinding, MarketEditAddressViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_edit_address;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity(this);
        // A missing extra gives null, which setAddress treats as empty, so the screen opens as a
        // new address.
        viewModel.setAddress(getIntent().getStringExtra("json"));
    }
}
