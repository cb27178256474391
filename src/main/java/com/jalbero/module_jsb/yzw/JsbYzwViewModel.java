/*
 * Loads the list of records for a grade (nianji) and unit (danyuan) and exposes them as row view
 * models for a bound list. setParams stores both values and sends the "REQUEST_JSB_LXY_YZW" net
 * event; the base class delivers the answer to responseChange or noDate, which rebuild resList or
 * ask the activity to show its empty view. setActivity must be called before any answer arrives,
 * because both empty cases call the activity. hasLogin and hasPayed send the same request again,
 * but only once setParams has supplied both values.
 */
package com.jalbero.module_jsb.yzw;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.LxyYzw;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbYzwViewModel extends BaseNetViewModel {

    private JsbYzwActivity activity;
    private String boodId;
    private String title;
    private String nianji;
    private String danyuan;

    public final ObservableField<String> bookName = new ObservableField<>();
    public final ObservableArrayList<JsbYzwItemViewModel> resList = new ObservableArrayList<>();
    /**
     * Each row binds its JsbYzwItemViewModel to the variable vm in jsb_yzw_item.
     */
    public final ItemBinding<JsbYzwItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_yzw_item);

    public JsbYzwViewModel(Application application) {
        super(application);
    }

    /**
     * The arguments are danyuan first, then nianji, unlike the request's key order.
     */
    public void setParams(String danyuan, String nianji) {
        this.nianji = nianji;
        this.danyuan = danyuan;
        requestJJZW();
    }

    private void requestJJZW() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("nianji", nianji);
        params.put("danyuan", danyuan);
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        // The token comes from the "sp_token" preferences under "access_token" and is sent under
        // the key "access-token".
        params.put("access-token", spUtils.getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_JSB_LXY_YZW", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        if (netResponse.getEventName().equals("REQUEST_JSB_LXY_YZW")) {
            LxyYzw lxyYzw = (LxyYzw) netResponse.getT();
            // The list is cleared before refilling, so a repeated request replaces the rows
            // instead of adding to them.
            resList.clear();
            for (LxyYzw.Data item : lxyYzw.getData()) {
                resList.add(new JsbYzwItemViewModel(this, item));
            }
            // A response with an empty data list is treated like noDate and shows the empty view.
            if (resList.size() == 0) {
                activity.showEmptyView();
            }
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        if (eventName.equals("REQUEST_JSB_LXY_YZW")) {
            activity.showEmptyView();
        }
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        // Both values are still null before setParams runs, so a login or payment event before
        // that sends no request.
        if (!TextUtils.isEmpty(nianji) && !TextUtils.isEmpty(danyuan)) {
            requestJJZW();
        }
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(nianji) && !TextUtils.isEmpty(danyuan)) {
            requestJJZW();
        }
    }

    public void setActivity(JsbYzwActivity activity) {
        this.activity = activity;
    }
}
