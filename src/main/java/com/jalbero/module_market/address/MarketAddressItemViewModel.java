/*
 * Wraps one ShippingAddress.Data for a list row. The constructor builds the contact line as
 * consignee and mobile separated by two spaces, and the full address by joining province, city,
 * district and address with no separator. It also sets the default flag. The four commands each
 * pass the same data back to MarketAddressViewModel, which does the work.
 */
package com.jalbero.module_market.address;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One address of the list: a tap chooses it, the buttons edit, delete or make it the default.
 */
public class MarketAddressItemViewModel extends ItemViewModel<MarketAddressViewModel> {
    public final ObservableField<String> contact = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<Boolean> isDefault = new ObservableField<>();
    /**
     * Read only by the constructor and the commands; the text fields are fixed when the row is
     * built.
     */
    final ShippingAddress.Data data;

    public MarketAddressItemViewModel(MarketAddressViewModel viewModel, ShippingAddress.Data data) {
        super(viewModel);
        this.data = data;
        contact.set(data.getConsignee() + "  " + data.getMobile());
        address.set(data.getProvince_name() + data.getCity_name() + data.getDistrict_name() + data.getAddress());
        // Only is_default 1 shows as the default; any other value shows as not default.
        isDefault.set(data.getIs_default() == 1);
    }

    public final BindingCommand choose = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.choose(data);
        }
    });
    public final BindingCommand edit = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.edit(data);
        }
    });
    public final BindingCommand delete = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.delete(data);
        }
    });
    public final BindingCommand setDefault = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.setDefault(data);
        }
    });
}
