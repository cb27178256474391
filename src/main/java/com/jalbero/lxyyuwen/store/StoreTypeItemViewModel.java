/*
 * Backs one tile of the store's category row; the tile is filled by one of three setters and opens
 * a page through the click command when tapped. The view model fills tiles from mini-advert data.
 * That setter is the only one that records miniAdv, so it is the only path on which the advert
 * type can send the tap to a product detail page instead of the type page.
 */
package com.jalbero.lxyyuwen.store;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.MarketMiniAdv;
import com.jalbero.library_base.model.MarketType;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class StoreTypeItemViewModel extends ItemViewModel<StoreViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    /**
     * Filled only by setGudingDate, from the data's getRes value, in place of an image URL.
     */
    public final ObservableField<Integer> res = new ObservableField<>();
    /**
     * Sent as the int id to the type page; each setter overwrites it.
     */
    private int id;
    private MarketType marketType;
    private MarketMiniAdv.Data miniAdv;
    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Postcard build;
            // miniAdv is only set by setDate(MarketMiniAdv.Data); other items have no advert type.
            // Type "2" opens a product detail using ad_link as the id. Any other type
            // opens the type page, with show true only for type "1".
            String advType = miniAdv == null ? null : miniAdv.getType();
            if ("2".equals(advType)) {
                build = ARouter.getInstance().build("/Market/detail").withString("id", miniAdv.getAd_link());
            } else {
                build = ARouter.getInstance().build("/Market/type");
                build.withBoolean("show", "1".equals(advType));
                build.withInt("id", id);
                build.withString("title", type.get());
            }
            build.navigation();
        }
    });

    public StoreTypeItemViewModel(@NonNull StoreViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Fills the tile from category data without touching miniAdv, so on a fresh item a tap opens
     * the type page with show false.
     */
    public StoreTypeItemViewModel setDate(MarketType.Data data) {
        image.set(GlideUtils.getImageUrl(data.getImage()));
        this.id = data.getId();
        this.type.set(data.getName());
        return StoreTypeItemViewModel.this;
    }

    public StoreTypeItemViewModel setDate(MarketMiniAdv.Data data) {
        this.miniAdv = data;
        // Advert images go through getShopImageUrl, while category images in the other setDate use
        // getImageUrl.
        image.set(GlideUtils.getShopImageUrl(data.getAd_image()));
        this.id = data.getId();
        this.type.set(data.getAd_name());
        return StoreTypeItemViewModel.this;
    }

    public StoreTypeItemViewModel setGudingDate(MarketType.Data data) {
        res.set(data.getRes());
        id = data.getId();
        this.type.set(data.getName());
        return StoreTypeItemViewModel.this;
    }

    public StoreTypeItemViewModel setMarketType(MarketType marketType) {
        this.marketType = marketType;
        return StoreTypeItemViewModel.this;
    }
}
