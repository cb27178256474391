/*
 * Copies one CartBean into display fields once and sends count changes to the owning
 * MarketShopCarViewModel through edit. Neither the bean nor the count field changes here, so the
 * shown count only updates when the cart reloads and new item models are built.
 */
package com.jalbero.module_market.shopcar;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.ShopCar;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One cart line; less stops at 1, delete takes the line out.
 */
public class MarketShopCarItemViewModel extends ItemViewModel<MarketShopCarViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    private final ShopCar.Data.CartBean cartBean;

    public MarketShopCarItemViewModel(MarketShopCarViewModel viewModel, ShopCar.Data.CartBean cartBean) {
        super(viewModel);
        this.cartBean = cartBean;
        image.set(GlideUtils.getShopImageUrl(cartBean.getOriginal_h5_img()));
        name.set(cartBean.getGoods_name());
        price.set("¥ " + cartBean.getShop_price());
        count.set("" + cartBean.getGoods_num());
    }

    public final BindingCommand less = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // At a count of 1 the button does nothing; e.g. 3 sends 2, and 1 sends no request.
            if (cartBean.getGoods_num() > 1) {
                viewModel.edit(cartBean.getGoods_id(), cartBean.getGoods_num() - 1);
            }
        }
    });
    public final BindingCommand more = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends the current count plus one; e.g. 3 sends 4.
            viewModel.edit(cartBean.getGoods_id(), cartBean.getGoods_num() + 1);
        }
    });
    public final BindingCommand delete = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Removal uses the same edit request, with a count of 0.
            viewModel.edit(cartBean.getGoods_id(), 0);
        }
    });
}
