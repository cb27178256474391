/*
 * Binds the goods detail screen. Eleven views come from binding indexes and four are looked up by
 * id. Each pass then sets the texts, the picture, three visibilities, the html body and five click
 * commands.
 */
package com.jalbero.module_market.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.module_market.R;
import com.jalbero.module_market.detail.MarketDetailViewModel;

public class MarketActivityDetailBindingImpl extends MarketActivityDetailBinding {
    private final ImageView mImage;
    private final TextView mPrice;
    private final TextView mTitle;
    private final TextView mSaleCount;
    private final TextView mCountText;
    private final TextView mAddress;
    private final TextView mShippingPrice;
    private final View mShopCar;
    private final TextView mCarNum;
    private final View mAddShopCar;
    private final View mPay;
    private final View mBack;
    private final View mToolbar;
    private final TextView mToolbarTitle;
    private final HtmlTextView mHtml;
    /** The html last shown, so that other changes do not lay the content out again. */
    private String mContent;

    public MarketActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 14);
        Object[] views = views(bindingComponent, root, 12);
        mPrice = (TextView) views[1];
        mTitle = (TextView) views[2];
        mSaleCount = (TextView) views[3];
        mCountText = (TextView) views[4];
        mAddress = (TextView) views[5];
        mShippingPrice = (TextView) views[6];
        mShopCar = (View) views[7];
        mCarNum = (TextView) views[8];
        mAddShopCar = (View) views[9];
        mPay = (View) views[10];
        mBack = (View) views[11];
        // These views carry no binding tag, so they are found by id under the root.
        mImage = root.findViewById(R.id.hostImage);
        mToolbar = root.findViewById(R.id.toolbar);
        mToolbarTitle = root.findViewById(R.id.tv_toolbar_center);
        mHtml = root.findViewById(R.id.html);
        invalidateAll();
    }

    @Override
    protected void bind(MarketDetailViewModel vm) {
        image(mImage, vm.image);
        text(mPrice, vm.price);
        text(mTitle, vm.title);
        text(mSaleCount, vm.saleCount);
        text(mCountText, vm.countText);
        text(mAddress, vm.address);
        text(mShippingPrice, vm.shippingPrice);
        text(mCarNum, vm.carNum);
        text(mToolbarTitle, vm.toolbarCenter);
        // These visibility fields hold Integer values; a null unboxes to 0, which is View.VISIBLE.
        mCarNum.setVisibility(safeUnbox(get(vm.showShopCarNum)));
        mToolbar.setVisibility(safeUnbox(get(vm.showToolBar)));
        mBack.setVisibility(safeUnbox(get(vm.hideToolBar)));
        // Content is read before the clear check on every pass, so the observation slots keep the
        // same order whichever branch runs.
        String content = get(vm.content);
        // A clear request wins over new content and forgets the cached html. The next pass without
        // the flag therefore sets the content again, even if it equals what was shown before.
        if (safeUnbox(get(vm.clearHtml))) {
            mHtml.clear();
            mContent = null;
        } else if (!TextUtils.equals(content, mContent)) {
            mContent = content;
            mHtml.setHtml(content);
        }
        click(mCountText, vm.clickSize);
        click(mShopCar, vm.goSopCar);
        click(mAddShopCar, vm.addShopCar);
        click(mPay, vm.clickPay);
        click(mBack, vm.onBack);
    }
}
