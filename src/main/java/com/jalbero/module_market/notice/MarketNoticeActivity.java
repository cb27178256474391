/*
 * Routed activity at /Market/notice that inflates market_activity_notice and binds the view model
 * through BR.vm; initData adds nothing, because the notice is requested by the view model's
 * onCreate.
 */
package com.jalbero.module_market.notice;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketActivityNoticeBinding;

@Route(path = "/Market/notice")
public class MarketNoticeActivity extends MarketBaseActivity<MarketActivityNoticeBinding, MarketNoticeViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_notice;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
    }
}
