/*
 * onCreate loads the device history and asks for the hot words. A typed keyword (the search
 * command) or a tapped tag (tagClick) goes through search(), which trims the word, records it and
 * starts page 1. request() stores the page and sets loading. When the list reaches its end,
 * loadMore asks for the next page only if the last page was full and no request is pending.
 * Replies arrive in responseChange or noDate, which clear loading; page 1 replaces the results and
 * later pages append.
 */
package com.jalbero.module_market.search;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.bean.ResponseSignle;
import com.jalbero.library_base.box.SearchRecordBox;
import com.jalbero.library_base.model.MarketHotList;
import com.jalbero.library_base.model.MarketProductSearch;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.library_res.wight.androidtagview.TagView;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;
import com.jalbero.module_market.type.MarketGoodsItemViewModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Goods search: the words searched on this device (SearchRecordBox, newest first), the shop's hot
 * words, and the results ten to a page.
 */
public class MarketSearchViewModel extends BaseNetViewModel {
    public final ObservableField<String> keyword = new ObservableField<>();
    public final ObservableField<List<String>> history = new ObservableField<>();
    public final ObservableField<List<String>> hotWords = new ObservableField<>();
    public final ObservableField<Boolean> showResult = new ObservableField<>();
    public final ObservableArrayList<MarketGoodsItemViewModel> resultList = new ObservableArrayList<>();
    public final ItemBinding<MarketGoodsItemViewModel> resultBinding = ItemBinding.of(BR.vm, R.layout.market_item_search);
    /**
     * A tapped tag takes the same path as the search command, so its word is also trimmed,
     * recorded in history and searched from page 1.
     */
    public final TagView.OnTagClickListener tagClick = new TagView.OnTagClickListener() {
        @Override
        public void onTagClick(int position, String text) {
            search(text);
        }
    };
    public final LoadMoreRecyclerView.LoadMoreCallBack loadMore = new LoadMoreRecyclerView.LoadMoreCallBack() {
        @Override
        public void loadMore() {
            // The two flags stop requests past the last page and a second request while one is
            // pending; e.g. after page 2 returns 10 goods, the next end of list asks for page 3.
            if (hasMore && !loading) {
                request(page + 1);
            }
        }
    };
    /**
     * The last accepted word; later pages reuse it, so paging follows that word even if the input
     * field has been edited since.
     */
    private String searched;
    /**
     * The page of the request last sent; responseChange and noDate read it to decide between
     * replacing and appending.
     */
    private int page;
    private boolean hasMore;
    private boolean loading;

    public MarketSearchViewModel(Application application) {
        super(application);
    }

    public final BindingCommand search = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            search(keyword.get());
        }
    });

    public final BindingCommand clearHistory = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Local history is cleared at once, even without a user; the server copy is only asked
            // to be deleted when a user is logged in, and responseChange takes no action on that
            // reply.
            SearchRecordBox.getInstance().clearAllMarketList();
            history.set(new ArrayList<>());
            if (User.getInstance().hasUser()) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("access-token", User.getInstance().getToken());
                sendNetEvent("REQUEST_MARKET_DELETE_ALL_SEARCH", params);
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        history.set(SearchRecordBox.getInstance().getAllMarketSearchHistory());
        sendNetEvent("REQUEST_MARKET_SEARCH_FIND");
    }

    private void search(String word) {
        // Null becomes empty and spaces are trimmed, so input of only spaces shows the toast and
        // sends nothing.
        word = word == null ? "" : word.trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // Writes the trimmed word back, so a tapped tag also appears in the input field.
        keyword.set(word);
        searched = word;
        SearchRecordBox.getInstance().putMarketSearchRecord(word);
        // History is read back from the store after the put, so the shown list follows the store's
        // own order and handling of the new word.
        history.set(SearchRecordBox.getInstance().getAllMarketSearchHistory());
        request(1);
    }

    private void request(int page) {
        // The page is stored before the reply arrives, because the reply handlers use it to tell a
        // first page from a later one.
        this.page = page;
        loading = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("keyword", searched);
        params.put("page", "" + page);
        showDialog();
        sendNetEvent("REQUEST_MARKET_SEARCH", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_SEARCH_FIND":
                List<String> words = new ArrayList<>();
                // Each hot word is turned into text with String.valueOf, so the list takes entries
                // of any type.
                for (Object word : (List<?>) ((ResponseSignle<?>) netResponse.getT()).getData()) {
                    words.add(String.valueOf(word));
                }
                hotWords.set(words);
                break;
            case "REQUEST_MARKET_SEARCH":
                loading = false;
                List<MarketHotList.Date> goods = ((MarketProductSearch) netResponse.getT()).getData();
                // Only a first page replaces the list and may show the no-results toast; later
                // pages are appended.
                if (page == 1) {
                    resultList.clear();
                    if (goods.isEmpty()) {
                        ToastUtils.showShort("没有找到相关商品");
                    }
                }
                for (MarketHotList.Date date : goods) {
                    resultList.add(new MarketGoodsItemViewModel(this, date));
                }
                // A full page of 10 means more may follow; e.g. 10 goods allow the next page and 7
                // end paging. A total that is an exact multiple of 10 leads to one extra request.
                hasMore = goods.size() == 10;
                showResult.set(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        loading = false;
        // Clearing loading lets paging resume. An empty first page removes the old results; for a
        // later page the list stays as it is.
        if ("REQUEST_MARKET_SEARCH".equals(eventName) && page == 1) {
            resultList.clear();
        }
    }
}
