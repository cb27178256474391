/*
 * Binds the checkout screen. Address, contact, shipping cost and total are texts, the goods list
 * is filled from the view model, tapping the address row chooses an address, and a pay command
 * completes it. It binds no toolbar title.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.pay.MarketPayViewModel;

public class MarketActivityPayBindingImpl extends MarketActivityPayBinding {
    private final android.view.View mAddressRow;
    private final android.widget.TextView mAddress;
    private final android.widget.TextView mContact;
    private final androidx.recyclerview.widget.RecyclerView mGoods;
    private final android.widget.TextView mShipping;
    private final android.widget.TextView mTotal;
    private final android.view.View mPay;

    public MarketActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        Object[] views = views(bindingComponent, root, 8);
        mAddressRow = (android.view.View) views[1];
        mAddress = (android.widget.TextView) views[2];
        mContact = (android.widget.TextView) views[3];
        mGoods = (androidx.recyclerview.widget.RecyclerView) views[4];
        mShipping = (android.widget.TextView) views[5];
        mTotal = (android.widget.TextView) views[6];
        mPay = (android.view.View) views[7];
        invalidateAll();
    }

    @Override
    protected void bind(MarketPayViewModel vm) {
        text(mAddress, vm.address);
        text(mContact, vm.contact);
        text(mShipping, vm.shippingCost);
        text(mTotal, vm.totalPrice);
        list(mGoods, vm.goodsBinding, vm.goodsList);
        // The whole address row is the click target, not only the address text.
        click(mAddressRow, vm.goAddress);
        click(mPay, vm.pay);
    }
}
