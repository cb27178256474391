/*
 * Item view model for a list footer row, exposing an observable total price, total count and pay
 * visibility plus two click commands for data binding. It only passes the owning view model to
 * ItemViewModel and sets none of its fields itself.
 */
package com.jalbero.library_account.order.page;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class PageBottomItemViewModel extends ItemViewModel {

    public final ObservableField<String> priceTotal = new ObservableField<>();

    public final ObservableField<String> countsTotal = new ObservableField<>();

    public final ObservableField<Integer> showPay = new ObservableField<>();

    public final BindingCommand deleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public final BindingCommand clickPay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * The observable fields start unset, so whoever holds this instance must fill them before the
     * bound values show anything.
     */
    public PageBottomItemViewModel(BaseViewModel viewModel) {
        super(viewModel);

    }
}
