/*
 * Holds a category id and title. Its click hands this item to MarketTypeViewModel.selectCate,
 * which marks it selected and reloads the goods for its catId.
 */
package com.jalbero.module_market.type;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One goods category above the grid; a tap shows that category's goods.
 */
public class MarketTypeItemViewModel extends ItemViewModel<MarketTypeViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();
    /**
     * Package-private so that selectCate can read it.
     */
    final int catId;

    public MarketTypeItemViewModel(MarketTypeViewModel viewModel, int catId, String title) {
        super(viewModel);
        this.catId = catId;
        this.title.set(title);
    }

    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.selectCate(MarketTypeItemViewModel.this);
        }
    });
}
