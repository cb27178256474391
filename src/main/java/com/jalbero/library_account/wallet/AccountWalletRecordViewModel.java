/*
 * View model for the wallet record list: recordList holds the rows and recordBinding binds each
 * one under BR.vm with the account_item_wallet_record layout; the list starts empty and nothing
 * here fills it or sends a request.
 */
package com.jalbero.library_account.wallet;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountWalletRecordViewModel extends BaseNetViewModel {

    public final ObservableArrayList<AccountWalletRecordItemViewModel> recordList = new ObservableArrayList<>();
    public final ItemBinding<AccountWalletRecordItemViewModel> recordBinding = ItemBinding.of(BR.vm, R.layout.account_item_wallet_record);

    public AccountWalletRecordViewModel(Application application) {
        super(application);
    }
}
