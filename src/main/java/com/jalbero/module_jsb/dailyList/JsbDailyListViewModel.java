/*
 * Loads 每日听单 albums page by page through the "REQUEST_DAILY_TINGDAN" net event and turns each into
 * a row view model appended to resList. onCreate sends the first request and installs a load-more
 * callback for the list. page, hasMore and isRequesting together keep at most one request in
 * flight and stop asking once a page comes back short or empty.
 */
package com.jalbero.module_jsb.dailyList;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.Zjxk;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 每日听单's albums, ten a page; the next page is asked for at the list's end while the last page
 * was full. Its albums have 专家小课's fields.
 */
public class JsbDailyListViewModel extends BaseNetViewModel {
    public final ItemBinding<JsbDailyListItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_daily_list);
    public final ObservableArrayList<JsbDailyListItemViewModel> resList = new ObservableArrayList<>();
    public final ObservableField<LoadMoreRecyclerView.LoadMoreCallBack> loadMore = new ObservableField<>();
    /**
     * Starts at 0, so the first request asks for page 1.
     */
    private int page;
    private boolean hasMore;
    /**
     * True from sending until a response or noDate arrives; blocks duplicate load-more requests.
     */
    private boolean isRequesting;

    public JsbDailyListViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("每日听单");
        // Asks for the next page only when the last one was full and none is pending.
        loadMore.set(() -> {
            if (hasMore && !isRequesting) {
                sendRequest();
            }
        });
        sendRequest();
    }

    private void sendRequest() {
        // page is advanced before sending; noDate steps it back.
        page++;
        isRequesting = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", page + "");
        sendNetEvent("REQUEST_DAILY_TINGDAN", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_DAILY_TINGDAN")) {
            isRequesting = false;
            Zjxk albums = (Zjxk) response.getT();
            for (Zjxk.Data data : albums.getData()) {
                resList.add(new JsbDailyListItemViewModel(this, data));
            }
            // A full page of 10 allows another request; e.g. 7 albums set hasMore false and
            // loading stops.
            hasMore = albums.getData().size() == 10;
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Cleared for any event, not only this page request.
        isRequesting = false;
        if ("REQUEST_DAILY_TINGDAN".equals(eventName)) {
            // If page 2 has no data, page returns to 1 and hasMore stops further calls.
            page--;
            hasMore = false;
        }
    }
}
