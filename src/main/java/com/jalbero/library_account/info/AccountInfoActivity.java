/*
 * Hosts the personal info screen at route Account.Info. It binds AccountInfoViewModel to the
 * layout's viewModel variable and sets the toolbar title. It also gives the view model a
 * LogoutDialog whose click triggers the logout request.
 */
package com.jalbero.library_account.info;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityAccountInfoBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_res.wight.LogoutDialog;

@Route(path = ActivityRouterConfig.Account.Info)
public class AccountInfoActivity extends BaseReactiveActivity<AccountActivityAccountInfoBinding, AccountInfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_account_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        toolBarCenter.setText(getResources().getString(R.string.personal_info));
        AccountInfoViewModel accountInfoViewModel = viewModel;
        // The dialog must be set here because the view model's logOut command calls show on it.
        // The click listener holds a reference to the view model and calls its logout.
        accountInfoViewModel.setLogoutDialog(new LogoutDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountInfoViewModel.logout();
            }
        }));
    }
}
