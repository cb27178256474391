/*
 * Holds the essay list's observable header and toolbar fields and sends its one request. setParams
 * packs danyuan, nianji and the access token stored in sp_token, shows the loading dialog and
 * fires REQUEST_JJ_ESSAY.
 */
package com.jalbero.module_jsb.jjzw;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_mvvm.utils.SPUtils;

/**
 * The unit's essay list: header texts and toolbar state. The essays arrive as REQUEST_JJ_ESSAY,
 * which JsbJJZWActivity takes from the bus itself.
 */
public class JsbJJZWViewModel extends BaseNetViewModel {
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<Integer> showCenter = new ObservableField<>();
    public final ObservableField<Integer> scrollIndex = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<String> bookName = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();

    public JsbJJZWViewModel(Application application) {
        super(application);
    }

    /**
     * Narrows the base setter to JsbJJZWActivity and otherwise just passes the page on.
     */
    public void setActivity(JsbJJZWActivity activity) {
        super.setActivity(activity);
    }

    public void setParams(String danyuan, String nianji) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("danyuan", danyuan);
        params.put("nianji", nianji);
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        // The dialog is shown before the request is sent.
        showDialog();
        sendNetEvent("REQUEST_JJ_ESSAY", params);
    }
}
