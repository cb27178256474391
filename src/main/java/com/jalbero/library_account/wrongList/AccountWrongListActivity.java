/*
 * Wrong list screen registered under the ActivityRouterConfig.Account.WrongList route; it supplies
 * its base activity with the account_activity_wrong_list layout and the BR.vm variable id for
 * AccountWrongListViewModel.
 */
package com.jalbero.library_account.wrongList;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityWrongListBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.WrongList)
public class AccountWrongListActivity extends BaseReactiveActivity<AccountActivityWrongListBinding, AccountWrongListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_wrong_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
