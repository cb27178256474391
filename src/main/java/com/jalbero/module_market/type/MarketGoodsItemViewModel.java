/*
 * Built from one MarketHotList.Date by the type and search view models, whose shared parent is why
 * the owner type is BaseNetViewModel. It copies the image url, name, price and sold count into
 * fields once and keeps only the goods id. onClick routes to /Market/detail with that id as the
 * extra "id".
 */
package com.jalbero.module_market.type;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One goods of the category grid or of the search results; a tap opens its detail page.
 */
public class MarketGoodsItemViewModel extends ItemViewModel<BaseNetViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> counts = new ObservableField<>();
    /**
     * The id is kept as the string the data gives, and is passed on unchanged as the route extra.
     */
    private final String goodsId;

    public MarketGoodsItemViewModel(BaseNetViewModel viewModel, MarketHotList.Date date) {
        super(viewModel);
        goodsId = date.getGoods_id();
        image.set(GlideUtils.getShopImageUrl(date.getOriginal_h5_img()));
        title.set(date.getGoods_name());
        price.set("¥ " + date.getShop_price());
        // The sold figure shown is read from getClick_count.
        counts.set("已售" + date.getClick_count());
    }

    public final BindingCommand onClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/Market/detail").withString("id", goodsId).navigation();
        }
    });
}
