/*
 * Empty row model for the wrong list, holding only a link to its owning view model.
 */
package com.jalbero.library_account.wrongList;

import com.jalbero.library_mvvm.base.ItemViewModel;

public class AccountWrongItemViewModel extends ItemViewModel<AccountWrongListViewModel> {
    public AccountWrongItemViewModel(AccountWrongListViewModel viewModel) {
        super(viewModel);
    }
}
