/*
 * Loads and holds the course list for one category. setDate stores the id, sets the toolbar title
 * and sends REQUEST_MODEL_MORE while a loading dialog is shown. responseChange wraps each returned
 * entry in an AppModelMoreItemViewModel and appends it to items, which itemBinding renders with
 * app_item_model_more.
 */
package com.jalbero.lxyyuwen.more;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.ModelMore;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AppModelMoreViewModel extends BaseNetViewModel {
    /**
     * Category id sent as excate_id; it is also part of the page name.
     */
    private String id;

    public final ObservableArrayList<AppModelMoreItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<AppModelMoreItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.app_item_model_more);

    public AppModelMoreViewModel(Application application) {
        super(application);

    }

    public void setDate(String title, String id) {
        toolbarCenter.set(title);
        this.id = id;
        requestDate();
    }

    private void requestDate() {
        ArrayMap<String, String> keyAndValue = new ArrayMap<>();
        keyAndValue.put("excate_id", id);
        showDialog();
        sendNetEvent("REQUEST_MODEL_MORE", keyAndValue);
    }

    @Override
    protected String setPageName() {
        // Includes the id, so the name differs per category; before setDate runs, it ends in
        // "null".
        return "AppModelMoreViewModel" + id;
    }

    @Override
    protected void responseChange(NetResponse value) {
        super.responseChange(value);
        LogUtils.e("pageName", "get response " + value.getPageName() + " " + value.getEventName());
        if (value.getEventName().equalsIgnoreCase("REQUEST_MODEL_MORE")) {
            ModelMore modelMore = (ModelMore) value.getT();
            // New rows are appended without clearing items, so a repeated response adds the
            // entries again.
            for (ModelMore.Data data : modelMore.getData()) {
                items.add(new AppModelMoreItemViewModel(this, data));
            }
            // Only the last row shows its bottom part; an empty result leaves no row flagged.
            if (!items.isEmpty()) {
                items.get(items.size() - 1).setShowBottom(true);
            }

        }
    }
}
