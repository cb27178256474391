/*
 * Loads and holds the state of the store home page. onCreate fires four network events and shows a
 * dialog. responseChange then sorts each reply by event name into the category tiles, the banner
 * images and click handler, the horizontal adverts, or the goods groups. The lists are observable
 * and paired with ItemBinding layouts, so bound views refresh as items are added. Goods are handed
 * to the attached StoreFragment, or held in goodsList until setStoreFragment is called, so it does
 * not matter whether the reply or the fragment arrives first.
 */
package com.jalbero.lxyyuwen.store;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.Banner;
import com.jalbero.library_base.model.GradientImageModel;
import com.jalbero.library_base.model.MarketGoodsList;
import com.jalbero.library_base.model.MarketHorAdv;
import com.jalbero.library_base.model.MarketMiniAdv;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.AdLinkUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StoreViewModel extends BaseNetViewModel {
    public final ObservableArrayList<StoreTypeItemViewModel> typeList = new ObservableArrayList<>();
    /**
     * Each ItemBinding names the layout variable its item is bound to, viewModel for type tiles
     * and vm for horizontal adverts, so the layouts must declare those names.
     */
    public final ItemBinding<StoreTypeItemViewModel> typeBinding = ItemBinding.of(BR.viewModel, R.layout.app_item_store_type);
    public final ObservableArrayList<StoreHorAdvItemViewModel> horAdvList = new ObservableArrayList<>();
    public final ItemBinding<StoreHorAdvItemViewModel> horAdvBinding = ItemBinding.of(BR.vm, R.layout.app_item_hor_adv);
    private List<Banner.Data> bannerList = new ArrayList<>();
    public final ObservableField<OnAdapterClickListener<Integer>> click = new ObservableField<>();
    public final ObservableField<List<GradientImageModel>> resList = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();
    private StoreFragment storeFragment;
    private List<MarketGoodsList.Data> goodsList;

    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    public void setStoreFragment(StoreFragment storeFragment) {
        this.storeFragment = storeFragment;
        // Replays goods that arrived before the fragment registered.
        if (goodsList != null) {
            storeFragment.setGoodsList(goodsList);
        }
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sendNetEvent("REQUEST_MARKET_TYPES");
        sendNetEvent("REQUEST_MARKET_BANNER");
        sendNetEvent("REQUEST_MARKET_HOME_GOODS");
        sendNetEvent("REQUEST_MARKET_HOR_ADV");
        showDialog();
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_TYPES":
                // The types event is answered with mini-advert data, so each entry becomes a tile
                // through setDate(MarketMiniAdv.Data); the old tiles are cleared only when new
                // data is present.
                MarketMiniAdv marketMiniAdv = (MarketMiniAdv) netResponse.getT();
                if (marketMiniAdv != null && marketMiniAdv.getData() != null) {
                    typeList.clear();
                    for (MarketMiniAdv.Data data : marketMiniAdv.getData()) {
                        typeList.add(new StoreTypeItemViewModel(this).setDate(data));
                    }
                }
                break;
            case "REQUEST_MARKET_BANNER":
                Banner banner = (Banner) netResponse.getT();
                if (banner != null) {
                    // The banner data is cached as JSON in the cache_list store under
                    // cache_market_banner before the page uses it, even when the list is empty.
                    SPUtils.getInstance("cache_list").put("cache_market_banner", new Gson().toJson(banner.getData()));
                    setBannerList(banner.getData());
                }
                break;
            case "REQUEST_MARKET_HOME_GOODS":
                MarketGoodsList marketGoodsList = (MarketGoodsList) netResponse.getT();
                if (marketGoodsList != null && marketGoodsList.getData() != null) {
                    // keep the goods until the fragment is attached
                    if (storeFragment != null) {
                        storeFragment.setGoodsList(marketGoodsList.getData());
                    } else {
                        goodsList = marketGoodsList.getData();
                    }
                }
                break;
            case "REQUEST_MARKET_HOR_ADV":
                MarketHorAdv marketHorAdv = (MarketHorAdv) netResponse.getT();
                if (marketHorAdv != null && marketHorAdv.getData() != null) {
                    // The whole advert row is replaced on each reply that has data; a reply
                    // without data leaves the previous row in place.
                    horAdvList.clear();
                    for (MarketHorAdv.Date date : marketHorAdv.getData()) {
                        horAdvList.add(new StoreHorAdvItemViewModel(this).setDate(date));
                    }
                }
                break;


        }
    }

    private void setBannerList(List<Banner.Data> data) {
        // An empty or missing banner list keeps whatever banners and click handler were set
        // before.
        if (data == null || data.size() == 0)
            return;
        this.bannerList = data;
        List<GradientImageModel> resList = new ArrayList<>();
        for (Banner.Data b : data) {
            // Images are added in bannerList order, so the position passed to the click handler
            // indexes the same banner.
            resList.add(new GradientImageModel(b.getAd_image(), 0, 0));
        }
        this.resList.set(resList);
        click.set(new OnAdapterClickListener<Integer>() {
            @Override
            public void onAdapterClick(Integer item, int position) {
                try {
                    // Reads bannerList at tap time, so it follows the latest banner reply.
                    Banner.Data data = bannerList.get(position);
                    // Type 1 banners open ad_link in the web page. All other types treat ad_link
                    // as an advert address and open the product detail page for the id that
                    // AdLinkUtils extracts from it.
                    if (data.getType() == 1) {
                        ARouter.getInstance()
                                .build("/polyphonic/web")
                                .withCharSequence("url", data.getAd_link())
                                .navigation();
                        return;
                    }
                    String id = AdLinkUtils.getAdAddress(bannerList.get(position).getAd_link()).getId();
                    ARouter.getInstance().build("/Market/detail")
                            .withString("id", id)
                            .navigation();
                } catch (Exception e) {
                    // banners with an unusable link are ignored
                }
            }
        });
    }

    public final BindingCommand search = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance()
                    .build("/Market/search")
                    .navigation();
        }
    });
    public final BindingCommand clickNotice = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/Market/notice").navigation();
        }
    });
    public final BindingCommand selectGrade = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });
    public final BindingCommand goShopCar = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The cart needs a signed-in user; otherwise the login page opens instead.
            if (User.getInstance().hasUser()) {
                ARouter.getInstance().build("/Market/shopCar").navigation();
            } else {
                ARouter.getInstance().build("/account/login").navigation();
            }
        }
    });

}
