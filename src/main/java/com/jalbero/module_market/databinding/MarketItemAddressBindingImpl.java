/*
 * Binds one shipping address row to MarketAddressItemViewModel. Two text views show the contact
 * and the address, and the default mark's visibility follows isDefault. The row, set-default, edit
 * and delete views each carry their own command from the same item view model.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.address.MarketAddressItemViewModel;

public class MarketItemAddressBindingImpl extends MarketItemAddressBinding {
    private final android.view.View mRoot;
    private final android.widget.TextView mContact;
    private final android.widget.TextView mAddress;
    private final android.view.View mDefault;
    private final android.view.View mSetDefault;
    private final android.view.View mEdit;
    private final android.view.View mDelete;

    public MarketItemAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // The views call returns seven slots. Each index is cast to its field's type, so the
        // layout's view at that index must be of that type, or the cast throws ClassCastException.
        Object[] views = views(bindingComponent, root, 7);
        mRoot = (android.view.View) views[0];
        mContact = (android.widget.TextView) views[1];
        mAddress = (android.widget.TextView) views[2];
        mDefault = (android.view.View) views[3];
        mSetDefault = (android.view.View) views[4];
        mEdit = (android.view.View) views[5];
        mDelete = (android.view.View) views[6];
        invalidateAll();
    }

    @Override
    protected void bind(MarketAddressItemViewModel vm) {
        text(mContact, vm.contact);
        text(mAddress, vm.address);
        shown(mDefault, vm.isDefault);
        click(mRoot, vm.choose);
        click(mSetDefault, vm.setDefault);
        click(mEdit, vm.edit);
        click(mDelete, vm.delete);
    }
}
