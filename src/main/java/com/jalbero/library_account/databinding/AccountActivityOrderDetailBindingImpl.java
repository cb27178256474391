/*
 * Pushes the values of an OrderDetailViewModel into seventeen views of the order detail layout and
 * keeps them current. setVm or invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings then reads every observable field of the view model, registers a listener on
 * each, and writes all values and click commands to the views. A change to any registered field
 * reaches onFieldChange, which marks the binding dirty again, so the next pass rewrites the whole
 * layout. mDirtyFlags is guarded by the instance lock in each method that touches it.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds the order detail: state, countdown, the item, prices, order number (copy), time, pay method and the actions.
 */
public class AccountActivityOrderDetailBindingImpl extends AccountActivityOrderDetailBinding  {

    /**
     * mapBindings gets no include table and no id table, so all 17 slots are filled from tagged
     * views.
     */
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * Builds the 17-slot view array from the inflated root. Slot i becomes field mboundView i in
     * the private constructor, so the count must equal the highest index plus one.
     */
    public AccountActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots that executeBindings uses with updateRegistration,
        // indexes 0 to 13; adding a registration index needs this count raised.
        super(bindingComponent, root, 14
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views by their tags; once each view is held in a field, its tag
        // is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass at once, so views get values even before vm is set; with no vm
        // that pass binds null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the rebind bit and the first-binding bit. executeBindings in this
                // class tests neither bit and rewrites every view on each pass.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings clears the flags, and again
            // after any setVm, invalidateAll or observed field change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable belongs to this layout; other ids return false so the caller knows
        // they were not applied. A value of another type fails with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.order.detail.OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.order.detail.OrderDetailViewModel Vm) {
        // The reference is stored before the dirty bit is set, so the pass this request triggers
        // sees the new view model. notifyPropertyChanged informs listeners of the vm property
        // itself.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Returning true makes ViewDataBinding schedule a rebind. localFieldId is ignored, so a change
     * on any of the 14 slots costs a full pass rather than an update of one view.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets the flag again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so the whole pass uses a single view model even if setVm
        // runs meanwhile.
        com.jalbero.library_account.order.detail.OrderDetailViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmBackColor = vm != null ? vm.backColor : null;
        // Slot 0 follows vmBackColor. Passing a different field or null moves or drops the
        // listener, so swapping view models stops updates from the old one; slots 1 to 13 below
        // work the same way.
        updateRegistration(0, vmBackColor);
        // A null vm or field yields null here, and each setter below must tolerate that.
        java.lang.Integer vmBackColorGet = vmBackColor != null ? vmBackColor.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmTypeRes = vm != null ? vm.typeRes : null;
        updateRegistration(1, vmTypeRes);
        java.lang.Integer vmTypeResGet = vmTypeRes != null ? vmTypeRes.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTypeText = vm != null ? vm.typeText : null;
        updateRegistration(2, vmTypeText);
        java.lang.String vmTypeTextGet = vmTypeText != null ? vmTypeText.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmCountDown = vm != null ? vm.countDown : null;
        updateRegistration(3, vmCountDown);
        java.lang.String vmCountDownGet = vmCountDown != null ? vmCountDown.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCountDownShow = vm != null ? vm.countDownShow : null;
        updateRegistration(4, vmCountDownShow);
        java.lang.Integer vmCountDownShowGet = vmCountDownShow != null ? vmCountDownShow.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmImage = vm != null ? vm.image : null;
        updateRegistration(5, vmImage);
        java.lang.String vmImageGet = vmImage != null ? vmImage.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = vm != null ? vm.title : null;
        updateRegistration(6, vmTitle);
        java.lang.String vmTitleGet = vmTitle != null ? vmTitle.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = vm != null ? vm.price : null;
        updateRegistration(7, vmPrice);
        java.lang.String vmPriceGet = vmPrice != null ? vmPrice.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmCounts = vm != null ? vm.counts : null;
        updateRegistration(8, vmCounts);
        java.lang.String vmCountsGet = vmCounts != null ? vmCounts.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTotalPrice = vm != null ? vm.totalPrice : null;
        updateRegistration(9, vmTotalPrice);
        java.lang.String vmTotalPriceGet = vmTotalPrice != null ? vmTotalPrice.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmOrderId = vm != null ? vm.orderId : null;
        updateRegistration(10, vmOrderId);
        java.lang.String vmOrderIdGet = vmOrderId != null ? vmOrderId.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmOrderData = vm != null ? vm.orderData : null;
        updateRegistration(11, vmOrderData);
        java.lang.String vmOrderDataGet = vmOrderData != null ? vmOrderData.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmOrderMethod = vm != null ? vm.orderMethod : null;
        updateRegistration(12, vmOrderMethod);
        java.lang.String vmOrderMethodGet = vmOrderMethod != null ? vmOrderMethod.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmPayShow = vm != null ? vm.payShow : null;
        updateRegistration(13, vmPayShow);
        java.lang.Integer vmPayShowGet = vmPayShow != null ? vmPayShow.get() : null;
        // The commands are plain references, not observables, so they get no registration.
        // Replacing one on the view model shows only after some other change or setVm triggers a
        // pass.
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnBack = vm != null ? vm.onBack : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmCopyOrderId = vm != null ? vm.copyOrderId : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnCustomer = vm != null ? vm.onCustomer : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmDeleteOrder = vm != null ? vm.deleteOrder : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickPay = vm != null ? vm.clickPay : null;
        // A null color or icon resource leaves the current background or image unchanged rather
        // than clearing it.
        if (vmBackColorGet != null) {
            this.mboundView0.setBackgroundColor(vmBackColorGet);
        }
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmOnBack, false);
        if (vmTypeResGet != null) {
            this.mboundView2.setImageResource(vmTypeResGet);
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTypeTextGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmCountDownGet);
        // safeUnbox turns null into 0, which is View.VISIBLE, so the countdown shows when
        // countDownShow is unset; a value of View.GONE, 8, hides it.
        this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(vmCountDownShowGet));
        com.jalbero.library_account.binding.AccountViewAdapter.setImageUrl(this.mboundView5, vmImageGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmPriceGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmCountsGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmTotalPriceGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmOrderIdGet);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, vmCopyOrderId, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmOrderDataGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmOrderMethodGet);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, vmOnCustomer, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, vmDeleteOrder, false);
        // Same rule as the countdown: a null payShow leaves the pay view visible, with its click
        // command still bound.
        this.mboundView16.setVisibility(ViewDataBinding.safeUnbox(vmPayShowGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, vmClickPay, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
