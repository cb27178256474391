/*
 * View model for the wrong list screen: wrongList holds row models and wrongBinding binds each
 * under BR.vm with the account_item_wrong_list layout; nothing here fills the list or sends a
 * request, so it stays empty.
 */
package com.jalbero.library_account.wrongList;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountWrongListViewModel extends BaseNetViewModel {

    public final ObservableArrayList<AccountWrongItemViewModel> wrongList = new ObservableArrayList<>();

    public final ItemBinding<AccountWrongItemViewModel> wrongBinding = ItemBinding.of(BR.vm, R.layout.account_item_wrong_list);

    public AccountWrongListViewModel(Application application) {
        super(application);
    }
}
