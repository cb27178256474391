/*
 * A fragment that shows one page of orders, bound to a PageViewModel through the layout's vm
 * variable. It passes the order type given to setType on to the view model in initData, and
 * forwards reload and delete requests to the view model.
 */
package com.jalbero.library_account.order.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountFragmentOrderPageBinding;
import com.jalbero.library_base.base.BaseFragment;

public class OrderPageFragment extends BaseFragment<AccountFragmentOrderPageBinding, PageViewModel> {

    private String type;

    /**
     * Returns this so it can be chained after construction. If it is not called before initData
     * runs, the view model gets a null type.
     */
    public OrderPageFragment setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.account_fragment_order_page;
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

    /**
     * 重新请求数据
     */
    public void requestDate() {
        // viewModel is null until the base fragment sets it, so a call made before then does
        // nothing.
        if (viewModel != null) {
            viewModel.resetRequest();
        }
    }

    public void deleteOrder(String id, String type) {
        if (viewModel != null) {
            viewModel.deleteOrder(id, type);
        }
    }
}
