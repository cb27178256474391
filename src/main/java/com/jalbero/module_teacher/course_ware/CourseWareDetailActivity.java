/*
 * Shows one courseware's pages. initData first attaches a CourseWareFragment to R.id.container and
 * subscribes to the view model's pages field. Only then does it start the load, using the id and
 * title taken from the intent extras. Each later change to pages is handed to the fragment through
 * setList, which is the only way the fragment gets data here.
 */
package com.jalbero.module_teacher.course_ware;

import android.os.Bundle;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherActivityCourseWareDetailBinding;

/**
 * One courseware (extras id and title): its pages, shown by CourseWareFragment.
 */
@Route(path = "/teacher/courseDetail")
public class CourseWareDetailActivity extends BaseReactiveActivity<TeacherActivityCourseWareDetailBinding, CourseWareDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_course_ware_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        final CourseWareFragment fragment = new CourseWareFragment();
        // commitNow attaches the fragment synchronously, so it already exists when the callback
        // below calls setList on it.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        // The callback is registered before setCourse runs, so any pages value set after the load
        // starts reaches the fragment.
        viewModel.pages.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                fragment.setList(viewModel.pages.get());
            }
        });
        // Both extras are passed as read, without checks; the title goes straight to the toolbar
        // text.
        viewModel.setCourse(getIntent().getStringExtra("id"), getIntent().getStringExtra("title"));
    }
}
