/*
 * Holds the observable display values for one live-list row, so a bound layout updates whenever a
 * field is set. Each row keeps a reference to its parent LiveViewModel.
 */
package com.jalbero.lxyyuwen.live;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.ItemViewModel;

public class LiveItemViewModel extends ItemViewModel<LiveViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> host = new ObservableField<>();
    public final ObservableField<String> playCount = new ObservableField<>();
    public final ObservableField<String> up = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<Integer> showLable = new ObservableField<>();

    /**
     * Hands the owning list view model to the base class.
     */
    public LiveItemViewModel(@NonNull LiveViewModel viewModel) {
        super(viewModel);
    }
}
