/*
 * Keeps the account info screen in step with AccountInfoViewModel. Setting the model, or changing
 * its account or nickName field, marks the binding dirty and requests a rebind. executeBindings
 * then writes both texts and the three click commands onto the views. The dirty state in
 * mDirtyFlags is only read or written under the binding's own lock, so a flag set during a binding
 * pass is not lost.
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
 * Binds the account page: account, nickname, the address entry and log out.
 */
public class AccountActivityAccountInfoBindingImpl extends AccountActivityAccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar views have ids but no bound expressions. Mapping them to slots 6 to 9 puts
        // them after the six tagged bound views, which use slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_toolbar, 7);
        sViewsWithIds.put(R.id.tv_toolbar_center, 8);
        sViewsWithIds.put(R.id.tv_toolbar_right, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    public AccountActivityAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers slots 0 to 9: the tagged views plus the four id-mapped
        // toolbar views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountActivityAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: account in slot 0 and nickName in slot 1. These match the
        // updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets both bits: 0x1 for a full rebind and 0x2 for first-binding work. Because
                // this is an assignment rather than an OR, it also replaces the all-ones starting
                // value.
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
        // Only BR.viewModel (2) is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_account.info.AccountInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_account.info.AccountInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock before notifying, so hasPendingBindings reports the
            // change until the binding pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is ignored, so a change in account has the same effect as a change in nickName.
     * Any fieldId other than BR._all (0) returns false and leaves the flags untouched.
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
            // Copying and zeroing the flags under the lock means a change that arrives mid-pass
            // sets a fresh flag and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.info.AccountInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel != null ? viewModel.account : null;
        // Registering a null field, as happens when no view model is set, drops the observer held
        // in that slot. When a new view model is set, its fields take over these slots.
        updateRegistration(0, viewModelAccount);
        java.lang.String viewModelAccountGet = viewModelAccount != null ? viewModelAccount.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = viewModel != null ? viewModel.nickName : null;
        updateRegistration(1, viewModelNickName);
        java.lang.String viewModelNickNameGet = viewModelNickName != null ? viewModelNickName.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelChangeNickName = viewModel != null ? viewModel.changeNickName : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelOnAddressClick = viewModel != null ? viewModel.onAddressClick : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelLogOut = viewModel != null ? viewModel.logOut : null;
        // Every view is rewritten on each pass, whatever bits are set. A null view model yields
        // null texts and null commands.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountGet);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelChangeNickName, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNickNameGet);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnAddressClick, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelLogOut, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
