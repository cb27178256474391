/*
 * Binds the order detail screen: nine texts for status, contact, address, order number, time and
 * money, plus the goods list. Four action views follow two flags. Setting unpaid or cancelled on
 * the view model is enough to switch which actions show, because both are observed like the texts.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.order.MarketOrderDetailViewModel;

public class MarketActivityOrderDetailBindingImpl extends MarketActivityOrderDetailBinding {
    private final android.widget.TextView mStatus;
    private final android.widget.TextView mContact;
    private final android.widget.TextView mAddress;
    private final android.view.View mChangeAddress;
    private final androidx.recyclerview.widget.RecyclerView mGoods;
    private final android.widget.TextView mOrderSn;
    private final android.widget.TextView mTime;
    private final android.widget.TextView mGoodsMoney;
    private final android.widget.TextView mShipping;
    private final android.widget.TextView mTotal;
    private final android.view.View mCancel;
    private final android.view.View mPay;
    private final android.view.View mDelete;
    private final android.widget.TextView mTitle;

    public MarketActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 13);
        Object[] views = views(bindingComponent, root, 14);
        mStatus = (android.widget.TextView) views[1];
        mContact = (android.widget.TextView) views[2];
        mAddress = (android.widget.TextView) views[3];
        mChangeAddress = (android.view.View) views[4];
        mGoods = (androidx.recyclerview.widget.RecyclerView) views[5];
        mOrderSn = (android.widget.TextView) views[6];
        mTime = (android.widget.TextView) views[7];
        mGoodsMoney = (android.widget.TextView) views[8];
        mShipping = (android.widget.TextView) views[9];
        mTotal = (android.widget.TextView) views[10];
        mCancel = (android.view.View) views[11];
        mPay = (android.view.View) views[12];
        mDelete = (android.view.View) views[13];
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketOrderDetailViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        text(mStatus, vm.status);
        text(mContact, vm.contact);
        text(mAddress, vm.address);
        text(mOrderSn, vm.orderSn);
        text(mTime, vm.createTime);
        text(mGoodsMoney, vm.goodsMoney);
        text(mShipping, vm.shippingCost);
        text(mTotal, vm.totalPrice);
        // One unpaid flag drives change-address, cancel and pay together; null or false hides all
        // three.
        shown(mChangeAddress, vm.unpaid);
        shown(mCancel, vm.unpaid);
        shown(mPay, vm.unpaid);
        // Delete shows only while cancelled is true; a null flag hides it.
        shown(mDelete, vm.cancelled);
        list(mGoods, vm.goodsBinding, vm.goodsList);
        click(mChangeAddress, vm.goAddress);
        click(mCancel, vm.cancel);
        click(mPay, vm.pay);
        click(mDelete, vm.delete);
    }
}
