/*
 * Shows the order summary after payment. It reads the "json" extra that
 * MarketPayViewModel.hasPayed builds, deserializes it into a MarketPayUiDateModel and passes it to
 * the view model. That view model fills the bound fields.
 */
package com.jalbero.module_market.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityPayBinding;

public class MarketPayResultActivity extends MarketBaseActivity<MarketActivityPayBinding, MarketPayResultViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_pay_result;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        MarketPayResultViewModel resultViewModel = viewModel;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String json = bundle.getString("json");
            if (!TextUtils.isEmpty(json)) {
                // With no extras or an empty "json", nothing is set and every bound field stays
                // null.
                MarketPayUiDateModel dateModel = new Gson().fromJson(json, MarketPayUiDateModel.class);
                resultViewModel.setUiDateModel(dateModel);
            }
        }




    }

}
