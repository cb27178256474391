/*
 * Builds the selection list once, in the constructor, from the R.array.gradle string resource.
 * Each string becomes an unselected SelectGradleItemViewModel, and itemBinding renders every row
 * with account_item_gradle, exposing the row to that layout as viewModel.
 */
package com.jalbero.library_account.selectGradle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SelectGradleViewModel extends BaseNetViewModel {
    public SelectGradleViewModel(@NonNull Application application) {
        super(application);
        // Field initialisers run before the constructor body, so dateList already exists when the
        // loop fills it.
        String[] name = application.getResources().getStringArray(R.array.gradle);

        for (String str : name) {
            dateList.add(new SelectGradleItemViewModel(this, str, false));
        }
    }

    @Override
    protected String setPageName() {
        return getClass().getCanonicalName();
    }

    public final ObservableArrayList<ItemViewModel> dateList = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.account_item_gradle);
}
