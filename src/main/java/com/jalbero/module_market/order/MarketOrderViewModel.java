/*
 * Pages through the user's orders for one tab. setType picks the status filter and loads page 1.
 * loadMore asks for the next page only while hasMore is true and no request is pending.
 * responseChange appends each page, clearing the list first on page 1, and reloads page 1 after
 * any other event it receives. page, hasMore and loading are shared between the scroll callback
 * and the responses.
 */
package com.jalbero.module_market.order;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.User;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * One tab of my orders, ten to a page. Tabs all, un_pay, payed and wait_received ask for every
 * order or for status 0, 1 or 2. The list starts again whenever an order is cancelled, deleted or
 * made.
 */
public class MarketOrderViewModel extends BaseNetViewModel {
    public final ObservableArrayList<MarketOrderItemViewModel> list = new ObservableArrayList<>();
    public final ItemBinding<MarketOrderItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.market_item_order);
    public final LoadMoreRecyclerView.LoadMoreCallBack loadMore = new LoadMoreRecyclerView.LoadMoreCallBack() {
        @Override
        public void loadMore() {
            // loading blocks a second request while the first is pending, so repeated scroll-end
            // calls cannot fetch the same page twice.
            if (hasMore && !loading) {
                request(page + 1);
            }
        }
    };
    private String status;
    private int page;
    private boolean hasMore;
    private boolean loading;

    public MarketOrderViewModel(Application application) {
        super(application);
    }

    /**
     * -1 and any unknown status fall through to the default cancelled text.
     */
    static String statusText(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            default:
                return "已取消";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        addUnCheckedEvent("REQUEST_CANCEL_GOODS_ORDER");
        addUnCheckedEvent("REQUEST_DELETE_GOODS_ORDER");
        addUnCheckedEvent("REQUEST_MARKET_GOODS_PAY");
    }

    /**
     * For example, payed gives status 1. all and any other name leave status null, so request
     * sends no type and asks for every order.
     */
    public void setType(String type) {
        switch (type) {
            case "un_pay":
                status = "0";
                break;
            case "payed":
                status = "1";
                break;
            case "wait_received":
                status = "2";
                break;
            default:
                status = null;
                break;
        }
        request(1);
    }

    private void request(int page) {
        // page is set when the request is sent, so responseChange can tell whether the answer is
        // page 1 and must clear the list.
        this.page = page;
        loading = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        if (status != null) {
            params.put("type", status);
        }
        params.put("page", "" + page);
        sendNetEvent("REQUEST_GOODS_ORDERS", params);
    }

    /**
     * No dialog is shown and the list is not touched here; the response comes back through
     * responseChange, which reloads page 1.
     */
    void deleteOrder(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        params.put("orderid", id);
        sendNetEvent("REQUEST_DELETE_GOODS_ORDER", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        if (!"REQUEST_GOODS_ORDERS".equals(netResponse.getEventName())) {
            // Paging restarts from 1, but the list is only cleared when the page-1 answer arrives,
            // so the old rows stay visible in the meantime.
            request(1);
            return;
        }
        loading = false;
        List<GoodsOrder.Data> orders = ((GoodsOrder) netResponse.getT()).getData();
        if (page == 1) {
            list.clear();
        }
        for (GoodsOrder.Data data : orders) {
            list.add(new MarketOrderItemViewModel(this, data));
        }
        // A full page of 10 means there may be more. For example, 10 rows set hasMore to true and
        // 7 rows set it to false.
        hasMore = orders.size() == 10;
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Clears loading so a failed or empty page does not block later load-more calls; hasMore
        // keeps its last value.
        loading = false;
    }
}
