/*
 * Screen that inflates account_activity_wallet_record and binds AccountWalletRecordViewModel under
 * BR.vm; it has no route annotation and no logic beyond supplying these two ids.
 */
package com.jalbero.library_account.wallet;

import android.os.Bundle;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityWalletRecordBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;

// 账单明细
public class AccountWalletRecordActivity extends BaseReactiveActivity<AccountActivityWalletRecordBinding, AccountWalletRecordViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_wallet_record;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
}
