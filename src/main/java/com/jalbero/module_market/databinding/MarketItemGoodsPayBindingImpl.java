/*
 * Binds one goods line to MarketPayItemViewModel: image, name, quantity and price, with no click
 * command bound, so the line only displays. MarketOrderDetailViewModel lists an order's goods with
 * this row's layout, market_item_goods_pay, under the vm variable.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.pay.MarketPayItemViewModel;

public class MarketItemGoodsPayBindingImpl extends MarketItemGoodsPayBinding {
    private final android.widget.ImageView mImage;
    private final android.widget.TextView mName;
    private final android.widget.TextView mCounts;
    private final android.widget.TextView mPrice;

    public MarketItemGoodsPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Each index that is read is cast to its field's type, so the layout's view at that index
        // must match.
        Object[] views = views(bindingComponent, root, 5);
        mImage = (android.widget.ImageView) views[1];
        mName = (android.widget.TextView) views[2];
        mCounts = (android.widget.TextView) views[3];
        mPrice = (android.widget.TextView) views[4];
        invalidateAll();
    }

    @Override
    protected void bind(MarketPayItemViewModel vm) {
        image(mImage, vm.image);
        text(mName, vm.name);
        text(mCounts, vm.counts);
        text(mPrice, vm.price);
    }
}
