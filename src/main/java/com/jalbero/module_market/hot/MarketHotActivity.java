/*
 * Routed activity at /Market/hot that binds its layout through BR.vm. Once the base initData has
 * run, it reads the id and title extras and hands them to the view model, which loads the goods
 * list. Without extras, or with an empty id, no request is made.
 */
package com.jalbero.module_market.hot;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityHotBinding;

@Route(path = "/Market/hot")
public class MarketHotActivity extends MarketBaseActivity<MarketActivityHotBinding,MarketHotViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_hot;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        MarketHotViewModel vm = viewModel;

        Bundle extras = getIntent().getExtras();
        if (extras!=null) {
            String json = extras.getString("json");
            String id = extras.getString("id");
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(id)) {
                vm.setId(id, title);
            }
        }
    }
}
