/*
 * Binds the payment result screen. Order id, order date, address, contact, shipping and total are
 * texts, and the goods list is filled from the view model. Four commands cover back, copying the
 * order id, going home and opening the orders. Every view comes from a binding index; none is
 * looked up by id.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.pay.MarketPayResultViewModel;

public class MarketActivityPayResultBindingImpl extends MarketActivityPayResultBinding {
    private final android.view.View mBack;
    private final android.widget.TextView mOrderId;
    private final android.view.View mCopy;
    private final android.widget.TextView mDate;
    private final android.widget.TextView mAddress;
    private final android.widget.TextView mContact;
    private final androidx.recyclerview.widget.RecyclerView mGoods;
    private final android.widget.TextView mShipping;
    private final android.widget.TextView mTotal;
    private final android.view.View mHome;
    private final android.view.View mOrders;

    public MarketActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        Object[] views = views(bindingComponent, root, 12);
        mBack = (android.view.View) views[1];
        mOrderId = (android.widget.TextView) views[2];
        mCopy = (android.view.View) views[3];
        mDate = (android.widget.TextView) views[4];
        mAddress = (android.widget.TextView) views[5];
        mContact = (android.widget.TextView) views[6];
        mGoods = (androidx.recyclerview.widget.RecyclerView) views[7];
        mShipping = (android.widget.TextView) views[8];
        mTotal = (android.widget.TextView) views[9];
        mHome = (android.view.View) views[10];
        mOrders = (android.view.View) views[11];
        invalidateAll();
    }

    @Override
    protected void bind(MarketPayResultViewModel vm) {
        text(mOrderId, vm.orderId);
        text(mDate, vm.orderData);
        text(mAddress, vm.address);
        text(mContact, vm.contact);
        text(mShipping, vm.shippingCost);
        text(mTotal, vm.totalPrice);
        list(mGoods, vm.goodsBinding, vm.goodsList);
        click(mBack, vm.onBack);
        // Only the copy view runs the copy command; the order id text has no click of its own.
        click(mCopy, vm.copyOrderId);
        click(mHome, vm.backHome);
        click(mOrders, vm.myOrder);
    }
}
