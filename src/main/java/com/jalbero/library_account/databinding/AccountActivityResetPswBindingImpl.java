/*
 * Keeps the password-reset layout in step with a ResetPswViewModel. The phone, code and
 * new-password text, plus the get-code label and its enabled state, follow five observable fields;
 * typed text flows back into three of them, and the back, get-code and confirm views run
 * BindingCommands. setViewModel, or any notice from a registered field, ORs 0x1 into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * redraws every view from the current model. Bit 0x2 comes from invalidateAll, which the
 * constructor calls, and it gates the one-time install of the text watchers.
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
 * Binds account_activity_reset_psw: the fields (two-way), the SMS code button and its countdown, and confirm.
 */
public class AccountActivityResetPswBindingImpl extends AccountActivityResetPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id go to slots 7, 8 and 9 of the array that mapBindings returns. The
        // private constructor casts those slots to the toolbar, the centre title and the right
        // text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_toolbar_center, 8);
        sViewsWithIds.put(R.id.tv_toolbar_right, 9);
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
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;

    public AccountActivityResetPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of that array: slots 0 to 6 hold the bound views and slots 7 to 9 the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountActivityResetPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots and matches updateRegistration ids 0 to 4. Slot 1 of
        // the array is the back icon, which the base class keeps as ivToolbar.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivToolbar.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets both flag bits and schedules the first pass, so the views are bound once even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 is rebind (0x1) plus first binding (0x2). Plain assignment loses nothing
                // here, because these are the only bits executeBindings tests.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and true again after
            // each setViewModel or field notice.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is taken, and other ids return false so the caller knows
        // nothing was set. A value of another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_account.resetPsw.ResetPswViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_account.resetPsw.ResetPswViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * ObservableField.set notifies with BR._all, so any write to one of the five registered fields
     * marks the layout dirty. A notice naming a specific property id returns false and changes
     * nothing.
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
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a notice that arrives
            // mid-pass sets fresh bits for another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.resetPsw.ResetPswViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = viewModel != null ? viewModel.phone : null;
        // Points slot 0 at the current phone field and drops the listener on any earlier one. With
        // a null model it passes null, which leaves the slot unregistered.
        updateRegistration(0, viewModelPhone);
        java.lang.String viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = viewModel != null ? viewModel.code : null;
        updateRegistration(1, viewModelCode);
        java.lang.String viewModelCodeGet = viewModelCode != null ? viewModelCode.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPsw = viewModel != null ? viewModel.newPsw : null;
        updateRegistration(2, viewModelNewPsw);
        java.lang.String viewModelNewPswGet = viewModelNewPsw != null ? viewModelNewPsw.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetCode = viewModel != null ? viewModel.getCode : null;
        updateRegistration(3, viewModelGetCode);
        java.lang.String viewModelGetCodeGet = viewModelGetCode != null ? viewModelGetCode.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetCodeClickEnable = viewModel != null ? viewModel.getCodeClickEnable : null;
        updateRegistration(4, viewModelGetCodeClickEnable);
        java.lang.Boolean viewModelGetCodeClickEnableGet = viewModelGetCodeClickEnable != null ? viewModelGetCodeClickEnable.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelBack = viewModel != null ? viewModel.back : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGetCodeClick = viewModel != null ? viewModel.getCodeClick : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelConfirm = viewModel != null ? viewModel.confirm : null;
        // The watchers are installed only on a pass with 0x2 set. They read mViewModel at the
        // moment text changes rather than capturing the model, so they follow a later
        // setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each change copies the whole text into phone, and its notice rebinds the layout.
            // TextViewBindingAdapter.setText then skips the unchanged text, so the cursor stays
            // where it is.
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView2, () -> {
                if (mViewModel != null) {
                    mViewModel.phone.set(this.mboundView2.getText().toString());
                }
            });
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView3, () -> {
                if (mViewModel != null) {
                    mViewModel.code.set(this.mboundView3.getText().toString());
                }
            });
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView5, () -> {
                if (mViewModel != null) {
                    mViewModel.newPsw.set(this.mboundView5.getText().toString());
                }
            });
        }
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbar, viewModelBack, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNewPswGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetCodeGet);
        // safeUnbox maps a null Boolean to false, so the get-code view stays disabled while there
        // is no model or the flag holds null.
        this.mboundView4.setEnabled(ViewDataBinding.safeUnbox(viewModelGetCodeClickEnableGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelGetCodeClick, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelConfirm, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
