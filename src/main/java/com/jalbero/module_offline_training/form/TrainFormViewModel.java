/*
 * Loads one week of lessons at a time and exposes them as a bound list of TrainFormItemViewModel
 * rows. Every load goes through requestForm, which sends a REQUEST_LESSON_FORM event.
 * responseChange then rebuilds the list from the reply, remembers the two week bounds it carried,
 * and switches between the list view and the no-data view. The previous-week and next-week
 * commands reuse those remembered bounds, so they do nothing until a reply carrying both bounds
 * has arrived.
 */
package com.jalbero.module_offline_training.form;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.LessonForm;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_offline_training.BR;
import com.jalbero.module_offline_training.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TrainFormViewModel extends BaseNetViewModel {
    public final ObservableField<String> weekStart = new ObservableField<>();
    public final ObservableField<String> weekEnd = new ObservableField<>();
    public final ObservableField<Integer> showList = new ObservableField<>();
    public final ObservableField<Integer> showNoDate = new ObservableField<>();
    public final ObservableArrayList<TrainFormItemViewModel> itemList = new ObservableArrayList<>();
    public final ItemBinding<TrainFormItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.train_item_lesson_form);

    /**
     * Raw week bounds from the last reply, sent back as the time parameter. Every reply resets
     * them to null, so a reply without bounds turns paging off.
     */
    private String startWeek;
    private String endWeek;

    public final BindingCommand onLastWeek = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends type "1" with the current week's first bound. It does nothing until a reply
            // has set startWeek.
            if (!TextUtils.isEmpty(startWeek)) {
                requestForm("1", startWeek);
            }
        }
    });

    public final BindingCommand onNextWeek = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends type "2" with the current week's last bound.
            if (!TextUtils.isEmpty(endWeek)) {
                requestForm("2", endWeek);
            }
        }
    });

    public TrainFormViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Skipped when no user is logged in. The empty arguments make requestForm send only the
        // token.
        if (User.getInstance().hasUser()) {
            requestForm("", "");
        }
    }

    public void requestForm(String type, String time) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        // An empty or null type or time is left out of the map rather than sent as a blank value.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        showDialog();
        sendNetEvent("REQUEST_LESSON_FORM", map);
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        switch (response.getEventName()) {
            case "REQUEST_LESSON_FORM":
                LessonForm.Data data = ((LessonForm) response.getT()).getData();
                itemList.clear();
                startWeek = null;
                endWeek = null;
                // Bounds are taken only when exactly two are present. Otherwise paging stays off,
                // while weekStart and weekEnd keep showing the previous week's text.
                if (data != null && data.getWeektime() != null && data.getWeektime().size() == 2) {
                    startWeek = data.getWeektime().get(0);
                    endWeek = data.getWeektime().get(1);
                    // The display copies turn every hyphen into a slash. The raw values in
                    // startWeek and endWeek keep their hyphens for later requests.
                    weekStart.set(data.getWeektime().get(0).replace("-", "/"));
                    weekEnd.set(data.getWeektime().get(1).replace("-", "/"));
                }

                if (data != null && data.getLists() != null) {
                    for (LessonForm.Data.ListsBean bean : data.getLists()) {
                        itemList.add(new TrainFormItemViewModel(this).setDate(bean));
                    }
                }
                // An empty or missing lessons array shows the no-data view instead of the list.
                if (itemList.size() > 0) {
                    showList.set(View.VISIBLE);
                    showNoDate.set(View.GONE);
                } else {
                    showList.set(View.GONE);
                    showNoDate.set(View.VISIBLE);
                }
                break;
        }
    }
}
