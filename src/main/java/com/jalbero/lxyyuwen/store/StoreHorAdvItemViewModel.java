/*
 * Backs one entry of the store's horizontal advert list: setDate turns the advert's image into a
 * URL for the bound image and keeps the advert so the click command can open the hot-list page
 * with its id and name.
 */
package com.jalbero.lxyyuwen.store;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.MarketHorAdv;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class StoreHorAdvItemViewModel extends ItemViewModel<StoreViewModel> {
    public final ObservableField<String> advImage = new ObservableField<>();
    private MarketHorAdv.Date date;
    public final BindingCommand onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Before setDate has been called there is nothing to open, so the click does nothing.
            if (date == null)
                return;
            ARouter.getInstance().build("/Market/hot")
                    .withString("id", "" + date.getId())
                    .withString("title", "" + date.getAd_name())
                    .navigation();
        }
    });

    public StoreHorAdvItemViewModel(@NonNull StoreViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Returns this so the view model can build and add an item in one expression.
     */
    public StoreHorAdvItemViewModel setDate(MarketHorAdv.Date date) {
        advImage.set(GlideUtils.getImageUrl(date.getAd_image()));
        this.date = date;
        return StoreHorAdvItemViewModel.this;
    }
}
