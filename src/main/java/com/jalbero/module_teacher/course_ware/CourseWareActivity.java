/*
 * Hosts the course-ware list screen reached through the router path "/teacher/course", binding its
 * layout to CourseWareViewModel. initData passes the "title" and "bookid" intent extras to the
 * view model, which sets the toolbar title and starts the list request. The view with id bottom is
 * shown when the base class starts its show animation and hidden when its hide animation ends.
 */
package com.jalbero.module_teacher.course_ware;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseJsbChildActivity;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherActivityCourseWareBinding;

@Route(path = "/teacher/course")
public class CourseWareActivity extends BaseJsbChildActivity<TeacherActivityCourseWareBinding, CourseWareViewModel> {

    private View zhezhao;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_course_ware;
    }

    @Override
    protected String getPageName() {
        // The page name is the fully qualified class name.
        return this.getClass().getCanonicalName();
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        zhezhao = findViewById(R.id.bottom);
        String title = getIntent().getStringExtra("title");
        // The book id is forwarded only when a title is present, so an intent without a title
        // sends no list request.
        if (!TextUtils.isEmpty(title)) {
            viewModel.setTitle(title);
            viewModel.setBookeId(getIntent().getStringExtra("bookid"));
        }
    }

    @Override
    protected void showAnimStart() {
        super.showAnimStart();
        zhezhao.setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideAnimEnd() {
        super.hideAnimEnd();
        zhezhao.setVisibility(View.GONE);
    }
}
