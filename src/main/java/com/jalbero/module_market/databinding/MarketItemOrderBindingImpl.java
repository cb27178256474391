/*
 * Binds one order row to MarketOrderItemViewModel: time, status, the first goods' image and title,
 * and the total line. The delete view is shown only when canDelete is true, which that view model
 * sets only for status -1. A tap on the row runs open, and a tap on delete runs delete.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.order.MarketOrderItemViewModel;

public class MarketItemOrderBindingImpl extends MarketItemOrderBinding {
    private final android.view.View mRoot;
    private final android.widget.TextView mTime;
    private final android.widget.TextView mStatus;
    private final android.widget.ImageView mImage;
    private final android.widget.TextView mTitle;
    private final android.widget.TextView mTotal;
    private final android.view.View mDelete;

    public MarketItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        // Seven slots are read, with the root at 0 and delete at 6. Each cast must match the
        // layout's view type at that index.
        Object[] views = views(bindingComponent, root, 7);
        mRoot = (android.view.View) views[0];
        mTime = (android.widget.TextView) views[1];
        mStatus = (android.widget.TextView) views[2];
        mImage = (android.widget.ImageView) views[3];
        mTitle = (android.widget.TextView) views[4];
        mTotal = (android.widget.TextView) views[5];
        mDelete = (android.view.View) views[6];
        invalidateAll();
    }

    @Override
    protected void bind(MarketOrderItemViewModel vm) {
        text(mTime, vm.time);
        text(mStatus, vm.status);
        image(mImage, vm.image);
        text(mTitle, vm.title);
        text(mTotal, vm.total);
        shown(mDelete, vm.canDelete);
        click(mRoot, vm.open);
        click(mDelete, vm.delete);
    }
}
