/*
 * Drives the training home screen: eight shortcut tiles, four statistic tiles, a total paid amount
 * and the list of current lessons. On creation it builds the tiles. If a user is logged in, it
 * then either loads the home data or, when the stored Trained flag is not set, first asks whether
 * the user is enrolled. An enrolled reply sets the flag and loads the home data. A not-enrolled
 * reply or an enrolment error sends the user to /train/input and finishes this page. The
 * isRequesting flag lets only one of the two requests run at a time.
 */
package com.jalbero.module_offline_training.home;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.TrainHome;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_offline_training.BR;
import com.jalbero.module_offline_training.R;
import com.jalbero.module_offline_training.TrainConfig;
import com.jalbero.module_offline_training.form.TrainFormItemViewModel;

import java.text.NumberFormat;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TrainHomeViewModel extends BaseNetViewModel {
    /**
     * Half the screen width in pixels, for example 540 on a 1080-pixel-wide display. Integer
     * division drops the odd pixel on an odd width.
     */
    public final ObservableField<Integer> childWidth = new ObservableField<>();
    public final ObservableField<String> leave = new ObservableField<>();
    public final ObservableField<String> remaining = new ObservableField<>();
    public final ObservableField<String> offset = new ObservableField<>();
    public final ObservableField<String> totalPay = new ObservableField<>();
    public final ObservableField<String> total = new ObservableField<>();
    public final ObservableField<Integer> showNoDate = new ObservableField<>();
    public final ObservableField<Integer> showList = new ObservableField<>();

    public final ObservableArrayList<TrainHomeTitleItemViewModel> titleList = new ObservableArrayList<>();
    public final ItemBinding<TrainHomeTitleItemViewModel> titleBinding = ItemBinding.of(BR.vm, R.layout.train_item_title);

    public final ObservableArrayList<TrainFormItemViewModel> lessonList = new ObservableArrayList<>();
    public final ItemBinding<TrainFormItemViewModel> lessonBinding = ItemBinding.of(BR.vm, R.layout.train_item_lesson_form);

    public final ObservableArrayList<TrainHomeTypeItemViewModel> typeList = new ObservableArrayList<>();
    public final ItemBinding<TrainHomeTypeItemViewModel> typeBinding = ItemBinding.of(BR.vm, R.layout.train_item_home_type);


    /**
     * Both request methods set this flag, and it is cleared only when a reply addressed to this
     * page arrives. A second call made while a request is pending is dropped.
     */
    private boolean isRequesting = false;

    /**
     * Parallel to resList: titles[i], resList[i] and i together make tile i.
     * TrainHomeTitleItemViewModel maps i to a route, so all three must stay in the same order.
     */
    private String[] titles = {
            "我的课表",
            "我要请假",
            "消课记录",
            "课堂评价",
            "交费记录",
            "学校公告",
            "精彩活动",
            "更多课程"
    };

    /**
     * Order matters: responseChange fills typeList positions 0 to 3 with money_use, money_left,
     * ks_pre and leave, in that order.
     */
    private String[] typeTitles = {
            "已消费金额(元)",
            "剩余金额(元)",
            "已耗课次",
            "请假次数"
    };

    private int[] resList = {
            com.jalbero.library_res.R.mipmap.icon_my_lesson,
            com.jalbero.library_res.R.mipmap.icon_leave,
            com.jalbero.library_res.R.mipmap.icon_offset,
            com.jalbero.library_res.R.mipmap.icon_lesson_evaluation,
            com.jalbero.library_res.R.mipmap.icon_pay_record,
            com.jalbero.library_res.R.mipmap.icon_notice_school,
            com.jalbero.library_res.R.mipmap.icon_action,
            com.jalbero.library_res.R.mipmap.icon_more_lesson
    };

    public TrainHomeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = new DisplayMetrics();
        dm = getApplication().getResources().getDisplayMetrics();
        childWidth.set(dm.widthPixels / 2);
        // The loop length comes from titles, so resList needs at least as many entries.
        for (int i = 0; i < titles.length; i++) {
            TrainHomeTitleItemViewModel viewModel = new TrainHomeTitleItemViewModel(this, resList[i], titles[i],i);
            titleList.add(viewModel);
        }

        for (String s : typeTitles) {
            typeList.add(new TrainHomeTypeItemViewModel(this).setTitle(s));
        }
        if (User.getInstance().hasUser()) {
            // A stored Trained flag skips the enrolment check and loads the home data directly.
            if (SPUtils.getInstance("Trained").getBoolean("Trained")) {
                requestHomeInfo();
            } else {
                requestBaoming();
            }

        }
        // Registers REQUEST_POST_LEAVE. responseChange handles that event before its page-name
        // check and reloads the home data after a leave is posted.
        addUnCheckedEvent("REQUEST_POST_LEAVE");
    }

    private void requestHomeInfo() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        ArrayMap<String, String> task = new ArrayMap<>();
        task.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_TRAIN_HOME", task);
    }

    private void requestBaoming() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        showDialog();
        ArrayMap<String, String> task = new ArrayMap<>();
        task.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_USER_HAS_BAOMING", task);
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        // Handled before the page filter, so a leave posted from another page refreshes this one.
        // If a request is still pending, the isRequesting guard drops this refresh.
        if (response.getEventName().equalsIgnoreCase("REQUEST_POST_LEAVE")) {
            requestHomeInfo();
        }

        if (!response.getPageName().equalsIgnoreCase(setPageName())) return;
        // Cleared before the switch so that requestHomeInfo, called from the enrolment branch
        // below, is not blocked by the guard.
        isRequesting = false;
        switch (response.getEventName()) {
            case "REQUEST_USER_HAS_BAOMING":
                // hasDate marks the user as enrolled. The flag is stored so later launches go
                // straight to the home data, and clearChildView closes any open timetable screen.
                if (response.hasDate) {
                    SPUtils.getInstance("Trained").put("Trained", true);
                    requestHomeInfo();
                    clearChildView();
                } else {
                    goToInput();
                }
                break;
            case "REQUEST_TRAIN_HOME":
                // Cleared before the null check, so a null body leaves the list empty and shows
                // the no-data view.
                lessonList.clear();
                TrainHome home = (TrainHome) response.getT();
                if (home != null) {
                    typeList.get(0).setCounts(home.getData().getData().getMoney_use());
                    typeList.get(1).setCounts(home.getData().getData().getMoney_left());
                    typeList.get(2).setCounts(home.getData().getData().getKs_pre());
                    typeList.get(3).setCounts(home.getData().getData().getLeave());
                    NumberFormat format = NumberFormat.getInstance();
                    // Appends 元 to the formatted total. For example, 1500 becomes 1,500元 under a
                    // locale that groups thousands.
                    totalPay.set(format.format(home.getData().getData().getMoney_all()) + "元");
                    if (home.getData().getNowlesson() != null) {
                        for (TrainHome.Data.ListsBean bean : home.getData().getNowlesson()) {
                            lessonList.add(new TrainFormItemViewModel(this).setDate(bean));
                        }
                    }

                }
                if (lessonList.size() > 0) {
                    showList.set(View.VISIBLE);
                    showNoDate.set(View.GONE);
                } else {
                    showList.set(View.GONE);
                    showNoDate.set(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void noDate(String eventName, String error) {
        // Handles error replies. An enrolment failure is treated like "not enrolled" and leads to
        // the input screen. A home-data failure shows the message and closes any timetable
        // screens.
        super.noDate(eventName, error);
        switch (eventName) {
            case "REQUEST_USER_HAS_BAOMING":
                ToastUtils.showShort(error);
                goToInput();
                break;
            case "REQUEST_TRAIN_HOME":
                ToastUtils.showShort(error);
                clearChildView();
                break;
        }
    }

    @Override
    protected void hasPayed() {
        // Reloads the home data whenever the base class calls this hook.
        super.hasPayed();
        requestHomeInfo();
    }


    public final BindingCommand clickMore = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the same timetable screen as the first shortcut tile.
            ARouter.getInstance().build("/train/form").navigation();
        }
    });


    private void clearChildView() {
        // Posts Train/finish under the Train/child key. TrainFormActivity listens for that key and
        // finishes itself.
        Messenger.getDefault().sendToTarget("Train/finish", "Train/child");
    }


    /**
     * Clears the shared TrainConfig before opening the input screen. closeHandler then finishes
     * this page 500 ms later.
     */
    private void goToInput() {
        TrainConfig.getConfig().clear();
        ARouter.getInstance().build("/train/input").navigation();
        closeHandler.sendEmptyMessageDelayed(1, 500);
    }


    /**
     * Any message finishes the page; its what value is ignored. The handler has no Looper
     * argument, so it runs on the thread that built this view model.
     */
    private Handler closeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            finish();
            return false;
        }
    });

    @Override
    protected void hasLogin() {
        // After a login, checks enrolment again without looking at the stored Trained flag.
        super.hasLogin();
        if (User.getInstance().hasUser()) {
            requestBaoming();
        }
    }
}
