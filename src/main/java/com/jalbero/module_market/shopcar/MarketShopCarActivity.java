/*
 * Cart screen: the route /Market/shopCar opens it, and it inflates market_activity_shop_car with
 * MarketShopCarViewModel bound to the layout variable vm.
 */
package com.jalbero.module_market.shopcar;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityShopCarBinding;

@Route(path = "/Market/shopCar")
public class MarketShopCarActivity extends MarketBaseActivity<MarketActivityShopCarBinding, MarketShopCarViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_shop_car;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
