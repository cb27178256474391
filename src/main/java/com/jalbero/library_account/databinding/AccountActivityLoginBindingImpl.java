/*
 * Binds the login screen to LoginViewModel, which holds the tab flag codeTab and an observable
 * item. That item is the LoginItemViewModel whose fields fill the form. The binding observes
 * codeTab, item and nine of the item's fields, and any change redraws every view. Because the
 * item's fields are read from item.get() on each pass, swapping item moves the observers onto the
 * new item's fields. Text watchers added on the first pass write account and password edits back
 * into the current item, and clicks go to the commands of the model and the item.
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
 * Binds the login page: the tabs, the form of the tab's LoginItemViewModel (two-way for account and password) and the links.
 */
public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are id-mapped. tvToolbarRight is absent because it carries the register
        // click, so it is a tagged view in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.iv_toolbar, 11);
        sViewsWithIds.put(R.id.tv_toolbar_center, 12);
        sViewsWithIds.put(R.id.gouxuan, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public AccountActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots hold ten tagged views (0 to 9) and four id-mapped views (10 to 13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven values are observed: codeTab in slot 0 and item in slot 1. The item's account,
        // password, getCode, getCodeClickEnable, getCode_visible, hint_account, hint_psw, type and
        // accountType fill slots 2 to 10.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // The right toolbar text is a tagged bound view, so its tag is cleared here along with the
        // others.
        this.tvToolbarRight.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and that bit is what installs the two text watchers in
                // executeBindings.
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
        // Only BR.viewModel (2) is accepted; BR.vm returns false for this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_account.login.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_account.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is ignored, so a change in codeTab, in item or in any of the item's fields
     * rewrites every bound view.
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
            // The flags are read and cleared under the lock, so a change during the pass sets a
            // new flag that leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCodeTab = viewModel != null ? viewModel.codeTab : null;
        updateRegistration(0, viewModelCodeTab);
        java.lang.Boolean viewModelCodeTabGet = viewModelCodeTab != null ? viewModelCodeTab.get() : null;
        androidx.databinding.ObservableField<com.jalbero.library_account.login.LoginItemViewModel> viewModelItem = viewModel != null ? viewModel.item : null;
        // item is registered before its fields are read. Replacing the item therefore triggers a
        // rebind, and on that pass slots 2 to 10 are re-registered on the new item's fields.
        updateRegistration(1, viewModelItem);
        com.jalbero.library_account.login.LoginItemViewModel viewModelItemGet = viewModelItem != null ? viewModelItem.get() : null;
        // With no view model or no item, every item field here is null. The registrations below
        // then drop their old observers, and the form shows null texts and hints.
        androidx.databinding.ObservableField<java.lang.String> viewModelItemAccount = viewModelItemGet != null ? viewModelItemGet.account : null;
        updateRegistration(2, viewModelItemAccount);
        java.lang.String viewModelItemAccountGet = viewModelItemAccount != null ? viewModelItemAccount.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemPassword = viewModelItemGet != null ? viewModelItemGet.password : null;
        updateRegistration(3, viewModelItemPassword);
        java.lang.String viewModelItemPasswordGet = viewModelItemPassword != null ? viewModelItemPassword.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemGetCode = viewModelItemGet != null ? viewModelItemGet.getCode : null;
        updateRegistration(4, viewModelItemGetCode);
        java.lang.String viewModelItemGetCodeGet = viewModelItemGetCode != null ? viewModelItemGetCode.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelItemGetCodeClickEnable = viewModelItemGet != null ? viewModelItemGet.getCodeClickEnable : null;
        updateRegistration(5, viewModelItemGetCodeClickEnable);
        java.lang.Boolean viewModelItemGetCodeClickEnableGet = viewModelItemGetCodeClickEnable != null ? viewModelItemGetCodeClickEnable.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelItemGetCodeVisible = viewModelItemGet != null ? viewModelItemGet.getCode_visible : null;
        updateRegistration(6, viewModelItemGetCodeVisible);
        java.lang.Integer viewModelItemGetCodeVisibleGet = viewModelItemGetCodeVisible != null ? viewModelItemGetCodeVisible.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemHintAccount = viewModelItemGet != null ? viewModelItemGet.hint_account : null;
        updateRegistration(7, viewModelItemHintAccount);
        java.lang.String viewModelItemHintAccountGet = viewModelItemHintAccount != null ? viewModelItemHintAccount.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemHintPsw = viewModelItemGet != null ? viewModelItemGet.hint_psw : null;
        updateRegistration(8, viewModelItemHintPsw);
        java.lang.String viewModelItemHintPswGet = viewModelItemHintPsw != null ? viewModelItemHintPsw.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemType = viewModelItemGet != null ? viewModelItemGet.type : null;
        updateRegistration(9, viewModelItemType);
        java.lang.String viewModelItemTypeGet = viewModelItemType != null ? viewModelItemType.get() : null;
        androidx.databinding.ObservableField<java.lang.String> viewModelItemAccountType = viewModelItemGet != null ? viewModelItemGet.accountType : null;
        updateRegistration(10, viewModelItemAccountType);
        java.lang.String viewModelItemAccountTypeGet = viewModelItemAccountType != null ? viewModelItemAccountType.get() : null;
        // The tab, login, register, resetPsw and wxLogin commands belong to LoginViewModel. Only
        // the code button's command comes from the item, so that command changes when the item
        // changes.
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelShowCodeTab = viewModel != null ? viewModel.showCodeTab : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelShowPasswordTab = viewModel != null ? viewModel.showPasswordTab : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelLogin = viewModel != null ? viewModel.login : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelRegister = viewModel != null ? viewModel.register : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelResetPsw = viewModel != null ? viewModel.resetPsw : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelWxLogin = viewModel != null ? viewModel.wxLogin : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelItemGetCodeClick = viewModelItemGet != null ? viewModelItemGet.getCodeClick : null;
        // The watchers are installed only on the 0x2 pass, so repeated rebinds do not stack
        // listeners on the two EditTexts.
        if ((dirtyFlags & 0x2L) != 0) {
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView3, () -> {
                // The item is looked up at edit time, so after item is replaced, typing lands in
                // the new item. With no view model or no item, the edit is dropped.
                com.jalbero.library_account.login.LoginItemViewModel item = mViewModel != null ? mViewModel.item.get() : null;
                if (item != null) {
                    item.account.set(this.mboundView3.getText().toString());
                }
            });
            com.jalbero.library_account.binding.AccountViewAdapter.setTextWatcher(this.mboundView4, () -> {
                com.jalbero.library_account.login.LoginItemViewModel item = mViewModel != null ? mViewModel.item.get() : null;
                if (item != null) {
                    item.password.set(this.mboundView4.getText().toString());
                }
            });
        }
        // codeTab decides which tab text is selected. True selects the first and false or null
        // selects the second, so exactly one of the two is selected.
        this.mboundView1.setSelected(ViewDataBinding.safeUnbox(viewModelCodeTabGet));
        this.mboundView2.setSelected(!ViewDataBinding.safeUnbox(viewModelCodeTabGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelShowCodeTab, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelShowPasswordTab, false);
        // accountType sets the account field's input type. For example, "phone" gives
        // TYPE_CLASS_PHONE, and any other value, null included, gives plain text.
        com.jalbero.library_account.binding.AccountViewAdapter.setInputType(this.mboundView3, viewModelItemAccountTypeGet);
        this.mboundView3.setHint(viewModelItemHintAccountGet);
        // Editing account triggers a rebind that calls this with the same string. setText from
        // TextViewBindingAdapter skips an unchanged value, so the field is not reset while the
        // user types.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelItemAccountGet);
        // The password field follows type. For example, "password" gives TYPE_CLASS_TEXT with
        // TYPE_TEXT_VARIATION_PASSWORD, which masks the input. setInputType skips the call when
        // that type is already set.
        com.jalbero.library_account.binding.AccountViewAdapter.setInputType(this.mboundView4, viewModelItemTypeGet);
        this.mboundView4.setHint(viewModelItemHintPswGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelItemPasswordGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelItemGetCodeGet);
        // A null getCodeClickEnable disables the code button. A null getCode_visible unboxes to 0,
        // which is View.VISIBLE, so the item must set a value such as View.GONE (8) to hide the
        // button.
        this.mboundView5.setEnabled(ViewDataBinding.safeUnbox(viewModelItemGetCodeClickEnableGet));
        this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(viewModelItemGetCodeVisibleGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelItemGetCodeClick, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelLogin, false);
        // The right toolbar text runs the register command. The text it shows is not bound here.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvToolbarRight, viewModelRegister, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelResetPsw, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelWxLogin, false);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
