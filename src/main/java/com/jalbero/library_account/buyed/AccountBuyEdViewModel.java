/*
 * Loads the signed-in user's purchases for one category and fills an observable list that a
 * data-bound row layout displays. setType stores the category label and sends the matching network
 * event, with the access token read from preferences. Replies arrive in responseChange, which
 * keeps only those whose page name matches this instance and turns each order entry into an item
 * view model. The request methods set isTingdan and isMskl, which are handed to the item's setDate
 * so it can tell apart categories that share one event name.
 */
package com.jalbero.library_account.buyed;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.BaseNetFragment;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.GoodsOrder;
import com.jalbero.library_base.model.MyKejianOrder;
import com.jalbero.library_base.model.TingdanOrder;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_res.banner.util.LogUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountBuyEdViewModel extends BaseNetViewModel {

    public final ObservableArrayList<AccountBuyEdItemViewModel> list = new ObservableArrayList<>();
    /**
     * Each row is bound to the layout's vm variable in account_item_buy_ed.
     */
    public final ItemBinding<AccountBuyEdItemViewModel> listBinding = ItemBinding.of(BR.vm, R.layout.account_item_buy_ed);


    /**
     * May stay null when no fragment is attached, so every use below checks for null first.
     */
    private BaseNetFragment baseNetFragment;
    private String type;
    /**
     * Incremented before each courseware request, so the first request sends page 1.
     */
    private int pageIndex = 0;//课件
    /**
     * True only after a daily-list request; a specialist-class request sends the same event and
     * leaves it false.
     */
    private boolean isTingdan = false;
    /**
     * True only after a famous-teacher request; the courseware request sends the same event and
     * leaves it false.
     */
    private boolean isMskl = false;


    public AccountBuyEdViewModel(Application application) {
        super(application);
    }


    @Override
    public void setBaseNetFragment(BaseNetFragment baseNetFragment) {
        this.baseNetFragment = baseNetFragment;
    }

    /**
     * The type must be set before any reply arrives, because setPageName embeds it and
     * responseChange filters on that name. Calling this again appends new rows, since the list is
     * never cleared.
     */
    public void setType(String type) {
        this.type = type;
        request();
    }

    /**
     * The labels are mutually exclusive, so at most one request runs; any other label sends
     * nothing and leaves the list empty.
     */
    private void request() {
        if ("课程".equals(type)) {
            requestLessonOrder();
        }
        if ("教材课件".equals(type)) {
            requestKejians();
        }
        if ("每日听单".equals(type)) {
            requestDailyListOrder();
        }
        if ("专家小课".equals(type)) {
            requestZjxkOrder();
        }
        if ("名师课例".equals(type)) {
            requestMsKl();
        }
    }

    private void requestMsKl() {
        isMskl = true;
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        m.put("type", "jpkl");
        sendNetEvent("REQUEST_MSKL_ORDER", m);
    }

    private void requestZjxkOrder() {
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        // Only the album id differs from the daily-list request, which uses the same event name.
        m.put("albumid", String.valueOf(7));
        sendNetEvent("REQUEST_TINGDAN_XIAOKE_ORDER", m);
    }

    private void requestDailyListOrder() {
        isTingdan = true;
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        m.put("albumid", String.valueOf(3));
        sendNetEvent("REQUEST_TINGDAN_XIAOKE_ORDER", m);
    }

    private void requestKejians() {
        // Pre-increment: pageIndex goes from 0 to 1 before it is put into the map.
        pageIndex++;
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        m.put("page", String.valueOf(pageIndex));
        sendNetEvent("REQUEST_MSKL_ORDER", m);
    }

    private void requestLessonOrder() {
        ArrayMap<String, String> m = new ArrayMap<>();
        m.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_MYBUY_LESSON_ORDER", m);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        LogUtils.e("get response " + response.getPageName() + " " + setPageName());
        // The comparison ignores case. Because the name includes the type, a reply meant for
        // another category's instance is dropped here.
        if (response.getPageName().equalsIgnoreCase(this.setPageName())) {
            switch (response.getEventName()) {
                case "REQUEST_MYBUY_LESSON_ORDER":
                    // Orders are nested, and each goods entry becomes its own row. For example,
                    // two orders holding 3 and 1 goods give 4 rows.
                    for (GoodsOrder.Data data : ((GoodsOrder) response.getT()).getData()) {
                        for (GoodsOrder.Data.GoodsBean goodsBean : data.getGoods()) {
                            list.add(new AccountBuyEdItemViewModel(this).setDate(goodsBean));
                        }
                    }
                    break;
                case "REQUEST_TINGDAN_XIAOKE_ORDER":
                    for (TingdanOrder.Data tingdanData : ((TingdanOrder) response.getT()).getData()) {
                        list.add(new AccountBuyEdItemViewModel(this).setDate(tingdanData, isTingdan));
                    }
                    break;
                case "REQUEST_MSKL_ORDER":
                    for (MyKejianOrder.Data kejianData : ((MyKejianOrder) response.getT()).getData()) {
                        list.add(new AccountBuyEdItemViewModel(this).setDate(kejianData, isMskl));
                    }
                    break;
            }
            // Runs after any matching reply, even one with an unhandled event name. It hides the
            // empty view once rows exist, including rows kept from earlier replies.
            if (list != null && list.size() > 0) {
                if (baseNetFragment != null) baseNetFragment.removeEmptyView();
            } else {
                if (baseNetFragment != null) baseNetFragment.showEmptyView();
            }
        }
    }

    @Override
    protected void noDate(String errorStr, String eventName) {
        super.noDate(errorStr, eventName);
        LogUtils.e("get response " + eventName + " " + setPageName());
    }

    @Override
    protected String setPageName() {
        return "AccountBuyEdViewModel " + type;
    }
}
