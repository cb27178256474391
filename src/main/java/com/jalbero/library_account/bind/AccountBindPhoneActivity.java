/*
 * Screen reached through the account-bind router path that shows the phone-binding form and passes
 * the login details it was started with to its view model. The layout and the data-binding
 * variable come from the two init hooks, and initData then forwards the intent extras.
 */
package com.jalbero.library_account.bind;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityBindPhoneBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.Bind)
public class AccountBindPhoneActivity extends BaseReactiveActivity<AccountActivityBindPhoneBinding, AccountBindPhoneViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // The base class holds viewModel under a looser type, so it is cast here to reach setDate.
        final AccountBindPhoneViewModel accountBindPhoneViewModel = (AccountBindPhoneViewModel) viewModel;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys do not fail: a missing string extra arrives as null and a missing sex
            // as 0. Without any extras, setDate is never called and all four fields keep their
            // defaults.
            accountBindPhoneViewModel.setDate(bundle.getString("openId"), bundle.getString("unionId"), bundle.getString("avatar"), bundle.getInt("sex"));
        }

    }

}
