/*
 * Fills one purchased-item row from five observable fields of its view model, plus a click
 * command. Setting vm marks the row dirty and schedules executeBindings. That pass re-registers
 * listeners on image, title, sub, qishu and showQishu at slots 0 to 4. It then writes them to the
 * cover image, three text views and the visibility of the last one. A whole-object change reported
 * on any of those fields schedules the same full pass.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one purchased item: cover, title, subtitle, issue count and click.
 */
public class AccountItemBuyEdBindingImpl extends AccountItemBuyEdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AccountItemBuyEdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are bound by tag at slots 0 to 4: the row, the cover and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountItemBuyEdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching registration slots 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks both bits. Here 0x2 has no separate use, because every view is rebound on
                // each pass.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.buyed.AccountBuyEdItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.buyed.AccountBuyEdItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Rebinding is scheduled, not done at once; executePendingBindings forces it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            // Returning true is what makes the base class request a rebind; the flag alone would
            // not.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.buyed.AccountBuyEdItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmImage = vm != null ? vm.image : null;
        // Each observable is registered at its own slot, so a change on any one of them is routed
        // back here. A null view model unregisters all five.
        updateRegistration(0, vmImage);
        java.lang.String vmImageGet = vmImage != null ? vmImage.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = vm != null ? vm.title : null;
        updateRegistration(1, vmTitle);
        java.lang.String vmTitleGet = vmTitle != null ? vmTitle.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmSub = vm != null ? vm.sub : null;
        updateRegistration(2, vmSub);
        java.lang.String vmSubGet = vmSub != null ? vmSub.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmQishu = vm != null ? vm.qishu : null;
        updateRegistration(3, vmQishu);
        java.lang.String vmQishuGet = vmQishu != null ? vmQishu.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowQishu = vm != null ? vm.showQishu : null;
        updateRegistration(4, vmShowQishu);
        java.lang.Integer vmShowQishuGet = vmShowQishu != null ? vmShowQishu.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = vm != null ? vm.click : null;
        // The row's click is wired on every pass, so swapping vm swaps the command. A null vm
        // passes null.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        // The cover goes through the module's own image adapter, which receives the URL string.
        com.jalbero.library_account.binding.AccountViewAdapter.setImageUrl(this.mboundView1, vmImageGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSubGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmQishuGet);
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So the issue count shows
        // until showQishu is set; for example, View.GONE (8) hides it.
        this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(vmShowQishuGet));
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
