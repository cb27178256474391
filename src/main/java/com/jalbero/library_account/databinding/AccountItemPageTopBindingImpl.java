/*
 * Binds an order-row layout of fifteen views to a PageTopItemVIewModel. setVm, or setVariable with
 * BR.vm, stores the model, marks the binding dirty and asks for a rebind. executeBindings then
 * re-reads the model's thirteen observable fields, registers a listener on each, and pushes their
 * values into texts, visibilities, the image and click commands. A change in any registered field
 * comes back through onFieldChange, which marks the binding dirty again, so the views follow the
 * model until it is replaced. mDirtyFlags is the state these methods share, and it is only touched
 * while holding the binding's lock.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one order row: the head (time, state, delete), an item (opens the detail) or the foot (total, delete, pay).
 */
public class AccountItemPageTopBindingImpl extends AccountItemPageTopBinding  {

    /**
     * There are no included layouts and no views needing separate ids: mapBindings finds all
     * fifteen views by their binding tags.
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
    /**
     * mboundView1 to 4 take showTop, data, type and clickDelete; 5 to 9 take showContent,
     * detailClick, imgUrl, title, price and counts; 10 to 14 take showBottom, the two totals,
     * deleteClick and showPay with clickPay.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;

    /**
     * Used on inflation: mapBindings walks root and collects the 15 tagged views into an array
     * indexed by tag number, which the private constructor casts into the fields.
     */
    public AccountItemPageTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountItemPageTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, one per local id 0 to 12 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 13
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag mapBindings read, leaving the view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are bound even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the rebind and first-binding bits; the lock keeps this write from
                // racing with executeBindings, which reads and clears the same field.
                mDirtyFlags = 0x3L;
        }
        // requestRebind defers executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, setVm or a field change until executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id returns false so the caller knows the variable was
        // not taken. A value that is not a PageTopItemVIewModel makes the cast throw
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.order.page.PageTopItemVIewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.order.page.PageTopItemVIewModel Vm) {
        // The model is stored before the dirty bit is set, so the pass that bit triggers reads the
        // new model; null is allowed and leaves every bound view at its empty default.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that vm changed, since the base class marks mVm as
        // @Bindable.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            // ObservableField.set notifies with BR._all, so each registered field of the model
            // reaches this branch; returning true lets the base class request the rebind, while
            // other ids change nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // schedules a new one; the copy is not read further, and every pass sets all views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.order.page.PageTopItemVIewModel vm = mVm;
        // Each field takes the same three steps: take it from vm or null, register it under its
        // own local id 0 to 12, then read its value. updateRegistration with null drops the
        // listener that id held, so a new vm or null stops updates from the old model.
        androidx.databinding.ObservableField<java.lang.Integer> vmShowTop = vm != null ? vm.showTop : null;
        updateRegistration(0, vmShowTop);
        java.lang.Integer vmShowTopGet = vmShowTop != null ? vmShowTop.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmData = vm != null ? vm.data : null;
        updateRegistration(1, vmData);
        java.lang.String vmDataGet = vmData != null ? vmData.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmType = vm != null ? vm.type : null;
        updateRegistration(2, vmType);
        java.lang.String vmTypeGet = vmType != null ? vmType.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowDelete = vm != null ? vm.showDelete : null;
        updateRegistration(3, vmShowDelete);
        java.lang.Integer vmShowDeleteGet = vmShowDelete != null ? vmShowDelete.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowContent = vm != null ? vm.showContent : null;
        updateRegistration(4, vmShowContent);
        java.lang.Integer vmShowContentGet = vmShowContent != null ? vmShowContent.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmImgUrl = vm != null ? vm.imgUrl : null;
        updateRegistration(5, vmImgUrl);
        java.lang.String vmImgUrlGet = vmImgUrl != null ? vmImgUrl.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = vm != null ? vm.title : null;
        updateRegistration(6, vmTitle);
        java.lang.String vmTitleGet = vmTitle != null ? vmTitle.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = vm != null ? vm.price : null;
        updateRegistration(7, vmPrice);
        java.lang.String vmPriceGet = vmPrice != null ? vmPrice.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmCounts = vm != null ? vm.counts : null;
        updateRegistration(8, vmCounts);
        java.lang.String vmCountsGet = vmCounts != null ? vmCounts.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowBottom = vm != null ? vm.showBottom : null;
        updateRegistration(9, vmShowBottom);
        java.lang.Integer vmShowBottomGet = vmShowBottom != null ? vmShowBottom.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmCountsTotal = vm != null ? vm.countsTotal : null;
        updateRegistration(10, vmCountsTotal);
        java.lang.String vmCountsTotalGet = vmCountsTotal != null ? vmCountsTotal.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmPriceTotal = vm != null ? vm.priceTotal : null;
        updateRegistration(11, vmPriceTotal);
        java.lang.String vmPriceTotalGet = vmPriceTotal != null ? vmPriceTotal.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowPay = vm != null ? vm.showPay : null;
        updateRegistration(12, vmShowPay);
        java.lang.Integer vmShowPayGet = vmShowPay != null ? vmShowPay.get() : null;
        // The four commands are plain fields, not observables, so a command swapped on the same vm
        // is only picked up by the next pass.
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickDelete = vm != null ? vm.clickDelete : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmDetailClick = vm != null ? vm.detailClick : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmDeleteClick = vm != null ? vm.deleteClick : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickPay = vm != null ? vm.clickPay : null;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE: with no vm, or a field
        // never set, the section stays shown, while showTop holding 8 (View.GONE) hides
        // mboundView1.
        this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(vmShowTopGet));
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so rebinding
        // every field on each pass does not reset texts that stayed the same.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDataGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTypeGet);
        this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(vmShowDeleteGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmClickDelete, false);
        this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(vmShowContentGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmDetailClick, false);
        // The image URL goes to AccountViewAdapter.setImageUrl as is, and is null when vm or
        // imgUrl is missing.
        com.jalbero.library_account.binding.AccountViewAdapter.setImageUrl(this.mboundView6, vmImgUrlGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPriceGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCountsGet);
        this.mboundView10.setVisibility(ViewDataBinding.safeUnbox(vmShowBottomGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmCountsTotalGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmPriceTotalGet);
        // This delete uses deleteClick, while the one at mboundView4 uses clickDelete; they are
        // two separate commands on the model.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, vmDeleteClick, false);
        this.mboundView14.setVisibility(ViewDataBinding.safeUnbox(vmShowPayGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, vmClickPay, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
