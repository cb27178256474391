/*
 * View model for the wallet screen holding a single observable money string for binding; nothing
 * shown here sets it or requests data.
 */
package com.jalbero.library_account.wallet;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;

public class AccountWalletHomeViewModel extends BaseNetViewModel {
    public final ObservableField<String> money = new ObservableField<>();

    public AccountWalletHomeViewModel(Application application) {
        super(application);
    }
}
