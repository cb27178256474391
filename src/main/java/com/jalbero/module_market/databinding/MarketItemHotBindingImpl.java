/*
 * Binds one hot goods row to MarketHotItemViewModel. Image, title, subtitle, price and count views
 * take its fields, and a tap on the row runs onClick.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.hot.MarketHotItemViewModel;

public class MarketItemHotBindingImpl extends MarketItemHotBinding {
    private final android.view.View mRoot;
    private final android.widget.ImageView mImage;
    private final android.widget.TextView mTitle;
    private final android.widget.TextView mSub;
    private final android.widget.TextView mPrice;
    private final android.widget.TextView mCounts;

    public MarketItemHotBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        // Six slots are read, with the row root at index 0 carrying the click. Each cast must
        // match the layout's view type at that index, or it throws ClassCastException.
        Object[] views = views(bindingComponent, root, 6);
        mRoot = (android.view.View) views[0];
        mImage = (android.widget.ImageView) views[1];
        mTitle = (android.widget.TextView) views[2];
        mSub = (android.widget.TextView) views[3];
        mPrice = (android.widget.TextView) views[4];
        mCounts = (android.widget.TextView) views[5];
        invalidateAll();
    }

    @Override
    protected void bind(MarketHotItemViewModel vm) {
        image(mImage, vm.image);
        text(mTitle, vm.title);
        text(mSub, vm.sub);
        text(mPrice, vm.price);
        text(mCounts, vm.counts);
        click(mRoot, vm.onClick);
    }
}
