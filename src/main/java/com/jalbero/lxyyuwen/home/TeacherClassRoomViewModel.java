/*
 * Item view model for a course card built from either a ProLesson.Data or a Zjjz.Data record. Each
 * constructor maps its source onto the same five bindable text fields: image URL, title, grade
 * line, count line and price. goLesson reads the stored Zjjz record and opens the course detail
 * route with that record's id and filename as the arguments.
 */
package com.jalbero.lxyyuwen.home;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.Zjjz;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class TeacherClassRoomViewModel extends ItemViewModel {

    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<String> qishu = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    private ProLesson.Data data;
    private Zjjz.Data zjjz;

    public TeacherClassRoomViewModel(BaseViewModel viewModel, ProLesson.Data data) {
        super(viewModel);
        // The poster path goes through GlideUtils.getImageUrl before binding, instead of the raw
        // value.
        image.set(GlideUtils.getImageUrl(data.getPoster()));
        title.set(data.getTitle());
        grade.set(data.getNianji());
        this.data = data;
        // For example, hits 12 gives "已更新12期" and price 9.9 gives "¥9.9".
        qishu.set("已更新" + data.getHits() + "期");
        price.set("¥" + data.getPrice());

    }

    public TeacherClassRoomViewModel(BaseViewModel viewModel, Zjjz.Data data) {
        super(viewModel);
        image.set(GlideUtils.getImageUrl(data.getImgurl()));
        title.set(data.getFilename());
        grade.set(data.getUsername());
        // Only this constructor stores zjjz, the record goLesson reads.
        this.zjjz = data;
        // For example, dianji 30 gives "点击数:30" and jiage 9.9 gives "9.9元"; the price unit goes
        // after the number here, unlike the ProLesson form.
        qishu.set("点击数:" + data.getDianji());
        price.set(data.getJiage() + "元");
    }


    //去名师区课程详情
    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/teacher/courseDetail").withCharSequence("id", "" + zjjz.getId()).withCharSequence("title", zjjz.getFilename()).navigation();
        }
    });

}
