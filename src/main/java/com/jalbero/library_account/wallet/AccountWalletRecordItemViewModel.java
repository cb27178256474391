package com.jalbero.library_account.wallet;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.ItemViewModel;

/**
 * One bill of the wallet record list: what it was, the amount and when.
 */
public class AccountWalletRecordItemViewModel extends ItemViewModel<AccountWalletRecordViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public AccountWalletRecordItemViewModel(AccountWalletRecordViewModel viewModel) {
        super(viewModel);
    }
}
