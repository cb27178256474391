/*
 * Turns one scheduled lesson record into the display strings of a timetable row: a date heading,
 * the lesson and school names, a start-to-end time range and a sign-in status label. Both the
 * timetable list in TrainFormViewModel and the current-lessons list in TrainHomeViewModel use it.
 * That is why it has two constructors and two setDate overloads, which fill the same fields from
 * the two model types.
 */
package com.jalbero.module_offline_training.form;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.LessonForm;
import com.jalbero.library_base.model.TrainHome;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.module_offline_training.home.TrainHomeViewModel;

public class TrainFormItemViewModel extends ItemViewModel<BaseNetViewModel> {
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> lessonName = new ObservableField<>();
    public final ObservableField<String> schoolName = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    // sign_type: empty or "0" not signed in, "2"/"3" on leave, anything else signed in

    public TrainFormItemViewModel(TrainFormViewModel viewModel) {
        super(viewModel);
    }

    public TrainFormItemViewModel(TrainHomeViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Timestamps are turned into strings with "" + value before formatting. For a lesson from
     * 09:00 to 10:30, time becomes "时间：09:00~10:30". date is the getZhouOfTimeLong text, a space,
     * then the day as MM月dd日. It returns this, so a caller can create and fill an item in one
     * expression.
     */
    public TrainFormItemViewModel setDate(LessonForm.Data.ListsBean bean) {
        String month = StringUtils.timeStamp2Date("" + bean.getStart_time(), "MM月dd日");
        date.set(StringUtils.getZhouOfTimeLong("" + bean.getStart_time()) + " " + month);
        lessonName.set(bean.getCourse().getName());
        schoolName.set(bean.getStore().getName());
        time.set("时间：" + StringUtils.timeStamp2Date("" + bean.getStart_time(), "HH:mm") + "~" + StringUtils.timeStamp2Date("" + bean.getEnd_time(), "HH:mm"));
        // A null sign type counts as empty and shows the not-signed-in label. The comparisons
        // ignore case, and any code not listed falls through to signed in.
        type.set(TextUtils.isEmpty(bean.getSign_type()) || "0".equalsIgnoreCase(bean.getSign_type()) ? "未签到" : ("2".equalsIgnoreCase(bean.getSign_type()) || "3".equalsIgnoreCase(bean.getSign_type())) ? "已请假" : "已签到");
        LogUtils.e("Check", date.get() + ": " + type.get() + ", date:" + bean.getSign_type());
        return this;
    }

    /**
     * Applies the same mapping as the LessonForm overload to the home screen's current-lesson
     * record. A change to one overload must be copied to the other, or the two lists will label
     * lessons differently.
     */
    public TrainFormItemViewModel setDate(TrainHome.Data.ListsBean bean) {
        String month = StringUtils.timeStamp2Date("" + bean.getStart_time(), "MM月dd日");
        date.set(StringUtils.getZhouOfTimeLong("" + bean.getStart_time()) + " " + month);
        lessonName.set(bean.getCourse().getName());
        schoolName.set(bean.getStore().getName());
        time.set("时间：" + StringUtils.timeStamp2Date("" + bean.getStart_time(), "HH:mm") + "~" + StringUtils.timeStamp2Date("" + bean.getEnd_time(), "HH:mm"));
        type.set(TextUtils.isEmpty(bean.getSign_type()) || "0".equalsIgnoreCase(bean.getSign_type()) ? "未签到" : ("2".equalsIgnoreCase(bean.getSign_type()) || "3".equalsIgnoreCase(bean.getSign_type())) ? "已请假" : "已签到");
        LogUtils.e("Check", date.get() + ": " + type.get() + ", date:" + bean.getSign_type());
        return this;
    }
}
