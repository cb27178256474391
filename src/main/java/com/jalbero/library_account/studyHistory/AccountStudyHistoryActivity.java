/*
 * Study history screen, reachable through the ActivityRouterConfig.Account.History route; it only
 * gives its base activity the layout to inflate and the BR.vm variable id under which
 * AccountStudyHistoryViewModel is bound.
 */
package com.jalbero.library_account.studyHistory;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityStudyHistoryBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.History)
public class AccountStudyHistoryActivity extends BaseReactiveActivity<AccountActivityStudyHistoryBinding, AccountStudyHistoryViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_study_history;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
