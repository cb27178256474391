/*
 * Adapts one CourseList.Data entry into bound fields for a course-ware row: file name, zjname, a
 * download-count label and an image url built by GlideUtils. The click command opens
 * "/teacher/courseDetail" through ActivityManager, passing the entry's id and file name.
 */
package com.jalbero.module_teacher.course_ware;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.model.CourseList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class DownCourseWareItemViewModel extends ItemViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    /**
     * Reads data only when clicked, after the constructor has set it. The id is turned into a
     * string by concatenation, so id 42 is sent as "42".
     */
    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ArrayMap map = new ArrayMap<>();
            map.put("id", ""+data.getId());
            map.put("title", data.getFilename());
            ActivityManager.Instance().aRouterActivityPath("/teacher/courseDetail",map);
        }
    });
    private CourseList.Data data;

    public DownCourseWareItemViewModel(BaseViewModel viewModel, CourseList.Data data) {
        super(viewModel);
        this.data = data;
        title.set(data.getFilename());
        name.set(data.getZjname());
        // The text is a fixed label followed by the viewuser value, so 15 views show the label
        // then "15".
        count.set("下载:"+data.getViewuser());
        // Only the logging depends on the url being non-empty; the image field is set in both
        // cases.
        if (!TextUtils.isEmpty(data.getImgurl())){
            LogUtils.v("url","image url " + GlideUtils.getImageUrl(data.getImgurl()));
        }
        image.set(GlideUtils.getImageUrl(data.getImgurl()));
    }
}
