/*
 * Screen that inflates account_activity_wallet and binds AccountWalletHomeViewModel under BR.vm;
 * unlike the study history and wrong list screens it carries no route annotation.
 */
package com.jalbero.library_account.wallet;

import android.os.Bundle;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityWalletBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;

/**
 * 我的钱包
 */
public class AccountWalletActivity extends BaseReactiveActivity<AccountActivityWalletBinding, AccountWalletHomeViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_wallet;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

}
