/*
 * Hosts the password-reset screen, reachable through the router path declared in
 * ActivityRouterConfig. It inflates account_activity_reset_psw and hands ResetPswViewModel to the
 * base reactive activity.
 */
package com.jalbero.library_account.resetPsw;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityResetPswBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.ResetPsw)
public class ResetPswActivity extends BaseReactiveActivity<AccountActivityResetPswBinding, ResetPswViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_reset_psw;
    }

    @Override
    public int initVariableId() {
        // The id of the layout's viewModel variable, which gives the layout access to the view
        // model's fields and commands.
        return com.jalbero.library_account.BR.viewModel;
    }
}
