/*
 * Loads the top-level grade list once when created and exposes it as dateList, which itemBinding
 * renders with jsb_item_xueba_list. onCreate sets the toolbar title and sends "REQUEST_XUEBA_LIST"
 * with the access token. responseChange then rebuilds the list with one JsbXuebaListItemViewModel
 * per returned entry.
 */
package com.jalbero.module_jsb.xueba.list;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.XueBaList;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbXuebaListViewModel extends BaseNetViewModel {
    public JsbXuebaListViewModel(Application application) {
        super(application);
    }

    public final ObservableArrayList<JsbXuebaListItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Each row's layout gets its item view model through the variable vm.
     */
    public ItemBinding<JsbXuebaListItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_xueba_list);

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("学霸小卷");
        // The request is sent from onCreate, so the screen needs no extras or calls from its
        // activity.
        requestListDate();
    }

    private void requestListDate() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", User.getInstance().getToken());

        showDialog();
        sendNetEvent("REQUEST_XUEBA_LIST", map);

    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        String key = response.getEventName();
        switch (key) {
            case "REQUEST_XUEBA_LIST":
                XueBaList xueBaList = (XueBaList) response.getT();
                // Clearing first means a repeated response replaces the rows instead of adding to
                // them.
                dateList.clear();
                for (XueBaList.Data item : xueBaList.getData()) {
                    dateList.add(new JsbXuebaListItemViewModel(this).setDate(item));
                }
                break;
        }
    }
}
