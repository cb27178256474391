/*
 * Loads the album list one page at a time into resList. onCreate installs the load-more callback
 * and requests the first page. Each "REQUEST_ZJXK" response adds its rows and decides whether
 * another page may follow. isRequesting stops a second request while one is still running.
 */
package com.jalbero.module_jsb.zjxk;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.library.baseAdapters.BR;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.Zjxk;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbZjxkViewModel extends BaseNetViewModel {

    public final ItemBinding<JsbZjxkItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_zjxk);
    public final ObservableArrayList<JsbZjxkItemViewModel> resList = new ObservableArrayList<>();
    public final ObservableField<LoadMoreRecyclerView.LoadMoreCallBack> loadMore = new ObservableField<>();
    /**
     * Starts at 0 and is increased before every request, so the first request asks for page 1.
     */
    private int page;
    private boolean hasDate;
    private boolean isRequesting;

    public JsbZjxkViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadMore.set(new LoadMoreRecyclerView.LoadMoreCallBack() {
            @Override
            public void loadMore() {
                // Scrolling to the end does nothing while a request is still running or after the
                // last page was short.
                if (hasDate && !isRequesting) {
                    sendRequest();
                }
            }
        });
        sendRequest();
    }

    private void sendRequest() {
        page++;
        isRequesting = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", page + "");
        sendNetEvent("REQUEST_ZJXK", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_ZJXK")) {
            // Cleared on every list response, whether or not it carried data, so a later scroll
            // can load again.
            isRequesting = false;
            Zjxk zjxk = (Zjxk) response.getT();
            // A missing body or list adds no rows, and the line below then stops further loading.
            if (zjxk != null && zjxk.getData() != null) {
                for (Zjxk.Data data : zjxk.getData()) {
                    resList.add(new JsbZjxkItemViewModel(this, data));
                }
            }
            // a full page of 10 means more pages may follow
            hasDate = zjxk != null && zjxk.getData() != null && zjxk.getData().size() == 10;
        }
    }
}
