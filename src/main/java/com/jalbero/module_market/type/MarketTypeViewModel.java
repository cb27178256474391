/*
 * setType starts page 1 for the advert id, selectCate switches catId and starts page 1 again, and
 * loadMore asks for the next page. request sends the id, cat_id only when positive, and the page.
 * responseChange builds the category row from the first reply while that row is empty, then fills
 * or extends the grid.
 */
package com.jalbero.module_market.type;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.library_base.model.MarketTypeGoods;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The goods of a type advert, ten to a page, more as the grid reaches its end. With show set, its
 * categories are listed above the grid and a tapped category narrows the goods to it.
 */
public class MarketTypeViewModel extends BaseNetViewModel {
    public final ObservableField<Boolean> showType = new ObservableField<>();
    public final ObservableArrayList<MarketTypeItemViewModel> typeList = new ObservableArrayList<>();
    public final ItemBinding<MarketTypeItemViewModel> typeBinding = ItemBinding.of(BR.vm, R.layout.market_item_type);
    public final ObservableArrayList<MarketGoodsItemViewModel> goodsList = new ObservableArrayList<>();
    public final ItemBinding<MarketGoodsItemViewModel> goodsBinding = ItemBinding.of(BR.vm, R.layout.market_item_goods_gride);
    public final LoadMoreRecyclerView.LoadMoreCallBack loadMore = new LoadMoreRecyclerView.LoadMoreCallBack() {
        @Override
        public void loadMore() {
            if (hasMore && !loading) {
                request(page + 1);
            }
        }
    };
    private int id;
    /**
     * Stays 0 until a category is tapped, and 0 leaves cat_id out of the request.
     */
    private int catId;
    private int page;
    private boolean hasMore;
    private boolean loading;

    public MarketTypeViewModel(Application application) {
        super(application);
    }

    public void setType(boolean show, int id, String title) {
        showType.set(show);
        this.id = id;
        toolbarCenter.set(title);
        request(1);
    }

    void selectCate(MarketTypeItemViewModel item) {
        for (MarketTypeItemViewModel type : typeList) {
            // Compared by identity: the tapped item is set to selected and every other item is
            // cleared.
            type.select.set(type == item);
        }
        catId = item.catId;
        request(1);
    }

    private void request(int page) {
        this.page = page;
        loading = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", "" + id);
        // A catId of 0 or less sends no cat_id, so the goods are not narrowed to a category.
        if (catId > 0) {
            params.put("cat_id", "" + catId);
        }
        params.put("page", "" + page);
        showDialog();
        sendNetEvent("REQUEST_MARKET_TYPE_SHOPS", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        if (!"REQUEST_MARKET_TYPE_SHOPS".equals(netResponse.getEventName())) {
            return;
        }
        loading = false;
        MarketTypeGoods.Data data = ((MarketTypeGoods) netResponse.getT()).getData();
        // Categories are added only while the row is empty, so later pages and category reloads
        // keep the first list and its selection.
        if (typeList.isEmpty()) {
            for (MarketTypeGoods.Data.Cate cate : data.getCate()) {
                typeList.add(new MarketTypeItemViewModel(this, cate.getId(), cate.getName()));
            }
        }
        // A first page, whether from setType or a new category, replaces the grid; later pages
        // append.
        if (page == 1) {
            goodsList.clear();
        }
        List<MarketHotList.Date> goods = data.getGoods();
        for (MarketHotList.Date date : goods) {
            goodsList.add(new MarketGoodsItemViewModel(this, date));
        }
        // A full page of 10 allows the next request; e.g. 4 goods end paging.
        hasMore = goods.size() == 10;
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        loading = false;
        // An empty first page, such as a category with no goods, empties the grid; a later page
        // leaves it unchanged.
        if ("REQUEST_MARKET_TYPE_SHOPS".equals(eventName) && page == 1) {
            goodsList.clear();
        }
    }
}
