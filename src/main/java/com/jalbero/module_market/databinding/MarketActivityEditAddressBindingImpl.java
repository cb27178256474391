/*
 * Binds the address form. Consignee, mobile and street are two-way edits, and the region is text
 * filled only by the picker. The title is found by id. Tapping the region starts the region chain,
 * and the save view sends the form.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.address.MarketEditAddressViewModel;

public class MarketActivityEditAddressBindingImpl extends MarketActivityEditAddressBinding {
    private final android.widget.EditText mConsignee;
    private final android.widget.EditText mMobile;
    private final android.widget.TextView mRegion;
    private final android.widget.EditText mStreet;
    private final android.view.View mSave;
    private final android.widget.TextView mTitle;

    public MarketActivityEditAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        Object[] views = views(bindingComponent, root, 6);
        mConsignee = (android.widget.EditText) views[1];
        mMobile = (android.widget.EditText) views[2];
        mRegion = (android.widget.TextView) views[3];
        mStreet = (android.widget.EditText) views[4];
        mSave = (android.view.View) views[5];
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketEditAddressViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        // Each edit reads its field through get, so typing both updates the field and triggers a
        // pass.
        edit(mConsignee, vm.consignee);
        edit(mMobile, vm.mobile);
        text(mRegion, vm.region);
        edit(mStreet, vm.street);
        // The region view is both text and click target, and its text changes only through the
        // view model.
        click(mRegion, vm.pickRegion);
        click(mSave, vm.save);
    }
}
