/*
 * Loads the courses of one category and exposes them as item view models. setId sends a
 * "REQUEST_COURSE_HOTS" event with the id under "excate_id" and shows a dialog. responseChange
 * then rebuilds lessonDateList from the CourseHots answer, and lessonItemBinding renders each
 * entry with lesson_course_item, setting the item on the layout variable viewModel.
 */
package com.jalbero.library_lesson.courseList;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.CourseHots;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CourseListViewModel extends BaseNetViewModel {

    private String id = null;

    public final ObservableArrayList<CourseListItemViewModel> lessonDateList = new ObservableArrayList<>();

    public final ItemBinding<CourseListItemViewModel> lessonItemBinding = ItemBinding.of(BR.viewModel, R.layout.lesson_course_item);


    public CourseListViewModel(Application application) {
        super(application);
    }

    public void setId(String id) {
        this.id = id;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("excate_id", id);
        sendNetEvent("REQUEST_COURSE_HOTS", params);
        showDialog();
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        // Responses to other events are ignored here, and the event name is matched without regard
        // to case.
        if (response.getEventName().equalsIgnoreCase("REQUEST_COURSE_HOTS")) {
            // The payload is cast to CourseHots, so this event must carry that type or a
            // ClassCastException is thrown.
            CourseHots t = (CourseHots) response.getT();
            // The list is cleared before it is filled, so a repeated response replaces the rows
            // instead of appending to them.
            lessonDateList.clear();
            for (CourseHots.Data data : t.getData()) {
                lessonDateList.add(new CourseListItemViewModel(this, data));
            }
        }
    }
}
