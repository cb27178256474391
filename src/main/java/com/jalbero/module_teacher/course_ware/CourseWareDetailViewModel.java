/*
 * Loads the pages of one courseware. setCourse puts the title into toolbarCenter, shows the dialog
 * and sends a REQUEST_KEJIAN_DETAIL event carrying the id and the stored access token.
 * responseChange stores the returned data list in pages, which the hosting activity watches and
 * forwards to its fragment. When that event reports no data, noDate shows the message as a short
 * toast.
 */
package com.jalbero.module_teacher.course_ware;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.CourseDetail;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;

import java.util.List;

/**
 * One courseware: its title and its pages (REQUEST_KEJIAN_DETAIL).
 */
public class CourseWareDetailViewModel extends BaseNetViewModel {

    /**
     * Stays null until a REQUEST_KEJIAN_DETAIL response is handled; each set replaces the whole
     * list reference.
     */
    public final ObservableField<List<CourseDetail.Data>> pages = new ObservableField<>();

    public CourseWareDetailViewModel(Application application) {
        super(application);
    }

    public void setCourse(String id, String title) {
        toolbarCenter.set(title);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", id);
        // The token is read under access_token from the sp_token preferences and sent as a
        // parameter beside id.
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_KEJIAN_DETAIL", map);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        // Other event names fall through to the base handling only.
        if ("REQUEST_KEJIAN_DETAIL".equals(response.getEventName())) {
            // The cast assumes this event's payload is a CourseDetail; whatever getData returns is
            // stored as is.
            pages.set(((CourseDetail) response.getT()).getData());
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        if ("REQUEST_KEJIAN_DETAIL".equals(eventName)) {
            ToastUtils.showShort(msg);
        }
    }
}
