/*
 * Screen routed at "/lesson/courseList" that shows a list of courses. It inflates
 * lesson_activity_course_list and binds its CourseListViewModel to the layout variable vm. When it
 * is started with an "id" extra, it puts the "title" extra in the toolbar and hands the id to the
 * view model, which starts the course request.
 */
package com.jalbero.library_lesson.courseList;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityCourseListBinding;

@Route(path = "/lesson/courseList")
public class CourseListActivity extends BaseReactiveActivity<LessonActivityCourseListBinding, CourseListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_course_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // Without an "id" extra, no title is set and no request is sent from here.
        if (getIntent().getStringExtra("id") != null) {
            String title = getIntent().getStringExtra("title");
            // The view with id tv_toolbar_center must exist in the inflated layout, or setText
            // throws.
            TextView toolbar_title = (TextView) findViewById(R.id.tv_toolbar_center);
            toolbar_title.setText(title);
            String id = getIntent().getStringExtra("id");
            viewModel.setId(id);
        }
    }

    @Override
    protected int getBottom() {
        return 20;
    }

    @Override
    protected boolean showFloat() {
        return true;
    }
}
