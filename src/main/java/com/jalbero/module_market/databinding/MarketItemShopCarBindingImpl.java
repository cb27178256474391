/*
 * Binds one cart line to MarketShopCarItemViewModel: image, name, price and the current count as
 * text. Separate less, more and delete views are wired to their own commands. The count view only
 * displays vm.count; any change to it is up to the less and more commands of the item view model.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.shopcar.MarketShopCarItemViewModel;

public class MarketItemShopCarBindingImpl extends MarketItemShopCarBinding {
    private final android.widget.ImageView mImage;
    private final android.widget.TextView mName;
    private final android.widget.TextView mPrice;
    private final android.view.View mLess;
    private final android.widget.TextView mCount;
    private final android.view.View mMore;
    private final android.view.View mDelete;

    public MarketItemShopCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // Eight slots are read, and the fields come from indices 1 to 7. Each cast is checked
        // against the layout's view type at that index.
        Object[] views = views(bindingComponent, root, 8);
        mImage = (android.widget.ImageView) views[1];
        mName = (android.widget.TextView) views[2];
        mPrice = (android.widget.TextView) views[3];
        mLess = (android.view.View) views[4];
        mCount = (android.widget.TextView) views[5];
        mMore = (android.view.View) views[6];
        mDelete = (android.view.View) views[7];
        invalidateAll();
    }

    @Override
    protected void bind(MarketShopCarItemViewModel vm) {
        image(mImage, vm.image);
        text(mName, vm.name);
        text(mPrice, vm.price);
        text(mCount, vm.count);
        click(mLess, vm.less);
        click(mMore, vm.more);
        click(mDelete, vm.delete);
    }
}
