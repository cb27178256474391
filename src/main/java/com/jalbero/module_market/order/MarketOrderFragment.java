/*
 * Hosts one order list tab. The type given by setType goes to the view model in initData, which
 * starts the first page load. deleteOrder passes an order id straight through to the same view
 * model.
 */
package com.jalbero.module_market.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;
import com.jalbero.module_market.databinding.MarketFragmentOrderBinding;

/**
 * One tab of MarketOrderActivity; type is all, un_pay, payed or wait_received.
 */
public class MarketOrderFragment extends BaseFragment<MarketFragmentOrderBinding, MarketOrderViewModel> {
    private String type;

    /**
     * Must be called before initData. Otherwise type stays null, and the switch in
     * MarketOrderViewModel.setType throws NullPointerException on a null string. It returns this
     * so it can be chained after construction.
     */
    public MarketOrderFragment setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.market_fragment_order;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setType(type);
    }

    public void deleteOrder(String id) {
        viewModel.deleteOrder(id);
    }
}
