/*
 * Item view model for one row of the hot goods list: setDate copies fields of a MarketHotList.Date
 * into observable strings for the row layout, and the click command opens the detail route with
 * the goods id.
 */
package com.jalbero.module_market.hot;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class MarketHotItemViewModel extends ItemViewModel<MarketHotViewModel> {

    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> counts = new ObservableField<>();
    MarketHotList.Date date;
    public MarketHotItemViewModel(MarketHotViewModel itemViewModel) {
        super(itemViewModel);
    }

    public MarketHotItemViewModel setDate(MarketHotList.Date date) {
        this.date = date;
        // The image name goes through GlideUtils.getImageUrl before binding.
        image.set(GlideUtils.getImageUrl(date.getOriginal_h5_img()));
        title.set(date.getGoods_h5_name());
        sub.set(date.getGoods_name());
        // Price gets a ¥ prefix, and the click count is shown after the 已售 label, e.g. 12 becomes
        // 已售12.
        price.set("¥ "+ date.getShop_price());
        counts.set("已售"+date.getClick_count());
        // Returns this so the list can build and fill an item in one expression.
        return this;
    }

    public final BindingCommand onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Does nothing until setDate has stored an item; the goods id is passed as a string
            // extra named id.
            if (date == null) return;
            ARouter.getInstance().build("/Market/detail").withString("id", date.getGoods_id() + "")
                    .navigation();
        }
    });
}
