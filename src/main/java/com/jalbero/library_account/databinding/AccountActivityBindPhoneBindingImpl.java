/*
 * Binds the bind phone screen to AccountBindPhoneViewModel in both directions. A change in phone,
 * code, the code-button text or either enable flag triggers a full rebind that rewrites every
 * view. Text watchers added on the first pass copy each edit of the two fields back into the view
 * model. Clicks on the back icon, the code button and confirm go to the model's commands.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;

/**
 * Binds account_activity_bind_phone: the fields (two-way), the SMS code button and its countdown, and confirm.
 */
public class AccountActivityBindPhoneBindingImpl extends AccountActivityBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three toolbar views are id-mapped. The back icon has a bound click, so it is a
        // tagged view and takes slot 1 instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_toolbar_center, 7);
        sViewsWithIds.put(R.id.tv_toolbar_right, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    public AccountActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields use slots 0 to 4: phone, code, getCode, getCodeClickEnable and
        // clickAble.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivToolbar was located by its tag as slot 1, so its tag is cleared like those of the
        // other bound views.
        this.ivToolbar.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and that bit is what lets executeBindings add the text
                // watchers.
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
        // Only BR.vm (1) is accepted; this layout does not respond to BR.viewModel.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.bind.AccountBindPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.bind.AccountBindPhoneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a flag set during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.bind.AccountBindPhoneViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPhone = vm != null ? vm.phone : null;
        updateRegistration(0, vmPhone);
        java.lang.String vmPhoneGet = vmPhone != null ? vmPhone.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = vm != null ? vm.code : null;
        updateRegistration(1, vmCode);
        java.lang.String vmCodeGet = vmCode != null ? vmCode.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmGetCode = vm != null ? vm.getCode : null;
        updateRegistration(2, vmGetCode);
        java.lang.String vmGetCodeGet = vmGetCode != null ? vmGetCode.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmGetCodeClickEnable = vm != null ? vm.getCodeClickEnable : null;
        updateRegistration(3, vmGetCodeClickEnable);
        java.lang.Boolean vmGetCodeClickEnableGet = vmGetCodeClickEnable != null ? vmGetCodeClickEnable.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmClickAble = vm != null ? vm.clickAble : null;
        updateRegistration(4, vmClickAble);
        java.lang.Boolean vmClickAbleGet = vmClickAble != null ? vmClickAble.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmBack = vm != null ? vm.onBack : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGetCodeClick = vm != null ? vm.getCodeClick : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmConfirm = vm != null ? vm.confirm : null;
        // The watchers are added only on a pass where 0x2 is set. If they were added on every
        // pass, each rebind would stack one more listener on each field.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView2, () -> {
                // The lambda reads mVm when the text changes, not a value captured at bind time,
                // so edits reach whichever view model is current. With no view model set, the edit
                // is dropped.
                if (mVm != null) {
                    mVm.phone.set(this.mboundView2.getText().toString());
                }
            });
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView3, () -> {
                if (mVm != null) {
                    mVm.code.set(this.mboundView3.getText().toString());
                }
            });
        }
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbar, vmBack, false);
        // Typing sets phone, which triggers a rebind that calls setText with the same string.
        // TextViewBindingAdapter.setText leaves an unchanged text alone, which keeps the cursor in
        // place and stops the loop.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPhoneGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCodeGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmGetCodeGet);
        // safeUnbox turns a null flag into false, so the code button stays disabled until
        // getCodeClickEnable holds true.
        this.mboundView4.setEnabled(ViewDataBinding.safeUnbox(vmGetCodeClickEnableGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmGetCodeClick, false);
        // Confirm follows clickAble in the same way and stays disabled while that value is null or
        // false.
        this.mboundView5.setEnabled(ViewDataBinding.safeUnbox(vmClickAbleGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmConfirm, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
