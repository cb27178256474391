/*
 * Drives the tag-filtered course screen. setTag picks the toolbar text, list heading and banner
 * for the tag, then requests the matching course list over the network. The reply reaches
 * responseChange under the same event name and replaces lessonList with one item view model per
 * course, which lessonBinding renders through lesson_four_item. The offline-course button forwards
 * the same tag to the training screens.
 */
package com.jalbero.library_lesson.four;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.FourListLesson;
import com.jalbero.library_base.model.User;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LessonFourViewModel extends BaseNetViewModel {
    public final ObservableField<Integer> image = new ObservableField<>();
    public final ObservableArrayList<LessonFourItemViewModel> lessonList = new ObservableArrayList<>();
    public final ItemBinding<LessonFourItemViewModel> lessonBinding = ItemBinding.of(BR.vm, R.layout.lesson_four_item);
    public final ObservableField<String> listTitle = new ObservableField<>();
    /**
     * tag is read at click time, so the button forwards whatever setTag stored, or null if it
     * never ran. Signed-in users go to the training home when the TrainLessoned preference flag is
     * set and to lesson selection otherwise; signed-out users go to login.
     */
    public final BindingCommand goOfflineLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                boolean param_user = SPUtils.getInstance("TrainLessoned").getBoolean("TrainLessoned");
                if (param_user) {
                    ARouter.getInstance().build("/train/home").withString("tag",tag).navigation();
                } else {
                    ARouter.getInstance().build("/train/selectLesson").withString("tag",tag).navigation();
                }
            } else {
                ARouter.getInstance().build("/account/login").navigation();
            }
        }
    });
    private String tag;

    public LessonFourViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void setTag(String tag) {
        this.tag = tag;
        // tag must be non-null because switching on a null String throws; any value other than sc,
        // dx or gx, including unknown ones, falls to the default course set.
        switch (tag) {
            case "sc":
                toolbarCenter.set("B 诗词表演课程");
                listTitle.set("线上诗词表演课程");
                image.set(com.jalbero.library_res.R.mipmap.png_banner_sc);
                break;
            case "dx":
                toolbarCenter.set("A 读写课程");
                listTitle.set("线上读写课程");
                image.set(com.jalbero.library_res.R.mipmap.png_banner_dx);
                break;
            case "gx":
                toolbarCenter.set("D 少年国学馆课程");
                listTitle.set("线上少年国学馆课程");
                image.set(com.jalbero.library_res.R.mipmap.png_banner_gx);
                break;
            default:
                toolbarCenter.set("C 名著阅读课程");
                listTitle.set("线上名著阅读课程");
                image.set(com.jalbero.library_res.R.mipmap.png_banner_mz);
                break;
        }
        requestTagDate();
    }

    private void requestTagDate() {
        ArrayMap<String, String> stringArrayMap = new ArrayMap<>();
        stringArrayMap.put("tags", tag);
        // The request is keyed by an event name, and responseChange matches that name to pick out
        // this reply.
        showDialog();
        sendNetEvent("REQUEST_FOUR_LIST_LESSON", stringArrayMap);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        String eventName = response.getEventName();
        // Replies under any other event name get no handling here beyond the base class call.
        switch (eventName) {
            case "REQUEST_FOUR_LIST_LESSON":
                FourListLesson fourListLesson = (FourListLesson) response.getT();
                // The list is cleared before the null check, so an empty reply leaves it empty
                // instead of showing the previous tag's courses.
                lessonList.clear();
                if (fourListLesson != null) {
                    for (FourListLesson.Data data : fourListLesson.getData()) {
                        lessonList.add(new LessonFourItemViewModel(this).setDate(data));
                    }
                }
                break;
        }
    }
}
