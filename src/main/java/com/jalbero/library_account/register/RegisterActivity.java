/*
 * Hosts the registration screen, reachable through the router path declared in
 * ActivityRouterConfig. It inflates account_activity_register and hands RegisterViewModel to the
 * base reactive activity.
 */
package com.jalbero.library_account.register;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityRegisterBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.Register)
public class RegisterActivity extends BaseReactiveActivity<AccountActivityRegisterBinding, RegisterViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_register;
    }

    @Override
    public int initVariableId() {
        // The id of the layout's viewModel variable, so the layout can reach the view model's
        // fields and commands.
        return com.jalbero.library_account.BR.viewModel;
    }
}
