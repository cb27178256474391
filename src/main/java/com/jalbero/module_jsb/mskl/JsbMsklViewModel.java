/*
 * Loads a paged courseware list and wraps each entry in an item view model in resList. sendRequest
 * moves to the next page and marks a request as in flight, and responseChange fills the list. The
 * load-more callback asks for another page only when the last page was full and no request is
 * pending.
 */
package com.jalbero.module_jsb.mskl;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.library.baseAdapters.BR;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.Mskl;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbMsklViewModel extends BaseNetViewModel {
    public final ItemBinding<JsbMsklItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_mskl);
    public final ObservableArrayList<JsbMsklItemViewModel> resList = new ObservableArrayList<>();
    public final ObservableField<LoadMoreRecyclerView.LoadMoreCallBack> loadMore = new ObservableField<>();
    /**
     * Starts at 0 because sendRequest increments it before use, so the first request asks for page
     * 1.
     */
    private int page = 0;
    /**
     * True only when the last page held exactly 10 entries. For example, a page with 7 entries
     * ends paging.
     */
    private boolean hasDate;
    private boolean isRequesting;

    public JsbMsklViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadMore.set(new LoadMoreRecyclerView.LoadMoreCallBack() {
            @Override
            public void loadMore() {
                // The guard stops scroll events from sending duplicate or useless requests.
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
        sendNetEvent("REQUEST_MSKL", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_MSKL")) {
            isRequesting = false;
            Mskl mskl = (Mskl) response.getT();
            // Page 1 replaces the list (a reload); later pages add to it.
            if (page == 1) {
                resList.clear();
            }
            // A missing body or data list adds nothing, and it also sets hasDate to false.
            if (mskl != null && mskl.getData() != null) {
                for (Mskl.Data data : mskl.getData()) {
                    resList.add(new JsbMsklItemViewModel(this, data));
                }
            }
            hasDate = mskl != null && mskl.getData() != null && mskl.getData().size() == 10;
            // The empty view is shown only when the list is still empty after this page.
            if (resList.size() == 0){
                baseReactiveActivity.showEmptyView();
            }
        }
    }
}
