/*
 * Row model for one entry in a selectable list. It holds the displayed text and a selected flag as
 * observable fields, both set once in the constructor, and is tied to the owning list view model.
 */
package com.jalbero.library_account.selectGradle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

public class SelectGradleItemViewModel extends ItemViewModel {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();

    public SelectGradleItemViewModel(@NonNull BaseViewModel viewModel, String content, boolean select) {
        super(viewModel);
        this.content.set(content);
        this.select.set(select);
    }
}
