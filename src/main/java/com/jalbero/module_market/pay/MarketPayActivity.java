/*
 * Runs the checkout screen by reading the launch extras and handing them to MarketPayViewModel in
 * one of two modes. In single-product mode the extras carry one item plus an optional preselected
 * address as JSON. In cart mode they carry a JSON list of cart items under "JsonArray". The screen
 * also receives the address picker's result, which the view model started with request code 10. A
 * successful pick replaces the shown address.
 */
package com.jalbero.module_market.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityPayBinding;

import java.util.List;

/**
 * 描述：    商城支付
 */
@Route(path = "/Market/pay")
public class MarketPayActivity extends MarketBaseActivity<MarketActivityPayBinding, MarketPayViewModel> {

    /**
     * Alias of the base class's viewModel, assigned in initData; onActivityResult depends on that
     * assignment having run.
     */
    private MarketPayViewModel marketPayViewModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_pay;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();

        // Assigned before any branch, so the field is set even when there are no extras and a
        // later picker result can still reach the view model.
        marketPayViewModel = viewModel;
        marketPayViewModel.setActivity(this);
        //根据bundle的数据来决定具体的过程
        if (bundle != null) {
            //类型 ： 单个商品的数据
            String goods_id = bundle.getString("goods_id");
            // A non-empty goods_id selects single-product mode; anything else is treated as a cart
            // list.
            if (!TextUtils.isEmpty(goods_id)) {
                String goods_num = bundle.getString("goods_num");
                String image = bundle.getString("image");
                String name = bundle.getString("name");
                // Bundle.getDouble returns 0.0 when the key is absent, so a missing price gives a
                // zero total rather than an error.
                double price = bundle.getDouble("price");
                LogUtils.e("pay", "getDate :" + goods_id + "," + goods_num + "," + name + "," + price);
                String json = bundle.getString("json");
                // The address must be applied before setSingleDate. With addressId already
                // positive, setListDate requests shipping directly instead of loading the default
                // address.
                if (!TextUtils.isEmpty(json)) {
                    ShippingAddress.Data data = new Gson().fromJson(json, ShippingAddress.Data.class);
                    marketPayViewModel.setAddress(data);
                }
                // goods_id and goods_num go through Integer.parseInt, so non-numeric values throw
                // here; this branch has no catch.
                marketPayViewModel.setSingleDate(goods_id, goods_num, image, name, price);

            } else {
                //类型：多个商品  使用购物车的对象处理
                String jsonArray = bundle.getString("JsonArray");
                List<ShopCar.Data.CartBean> cartBeanList = null;
                try {
                    // A malformed JSON string, or any exception thrown inside setListDate such as
                    // an unparsable shop_price, ends in the catch below. The screen then only logs
                    // the failure.
                    cartBeanList = new Gson().fromJson(jsonArray, new TypeToken<List<ShopCar.Data.CartBean>>() {
                    }.getType());
                    // false sets goodsId to -1, so the pay command later builds a cart order (type
                    // 2).
                    marketPayViewModel.setListDate(cartBeanList, false);

                } catch (Exception e) {
                    LogUtils.e("tag", "数据传输问题");
                }


            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one goAddress uses when it opens the address screen; an empty or
        // missing "json" extra is ignored.
        if (resultCode == RESULT_OK && requestCode == 10 && data != null && !TextUtils.isEmpty(data.getStringExtra("json"))) {
            String json = data.getStringExtra("json");
            try {

                // A JSON parse failure is swallowed and the current address stays.
                ShippingAddress.Data dataAddress = new Gson().fromJson(json, ShippingAddress.Data.class);
                marketPayViewModel.resetAddress(dataAddress);


            } catch (Exception e) {

            }
        }
    }
}
