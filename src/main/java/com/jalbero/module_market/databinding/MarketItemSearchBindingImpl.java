/*
 * Binds one search result row to MarketGoodsItemViewModel, with the same item view model and
 * fields as the goods grid cell. Image, title, price and count views take its fields, and a tap on
 * the row runs onClick.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.type.MarketGoodsItemViewModel;

public class MarketItemSearchBindingImpl extends MarketItemSearchBinding {
    private final android.view.View mRoot;
    private final android.widget.ImageView mImage;
    private final android.widget.TextView mTitle;
    private final android.widget.TextView mPrice;
    private final android.widget.TextView mCounts;

    public MarketItemSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Five slots are read, with the row root at index 0 carrying the click. Each cast must
        // match the layout's view type at that index, or it throws ClassCastException.
        Object[] views = views(bindingComponent, root, 5);
        mRoot = (android.view.View) views[0];
        mImage = (android.widget.ImageView) views[1];
        mTitle = (android.widget.TextView) views[2];
        mPrice = (android.widget.TextView) views[3];
        mCounts = (android.widget.TextView) views[4];
        invalidateAll();
    }

    @Override
    protected void bind(MarketGoodsItemViewModel vm) {
        image(mImage, vm.image);
        text(mTitle, vm.title);
        text(mPrice, vm.price);
        text(mCounts, vm.counts);
        click(mRoot, vm.onClick);
    }
}
