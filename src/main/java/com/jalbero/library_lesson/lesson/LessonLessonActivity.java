package com.jalbero.library_lesson.lesson;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityLessonBinding;

/**
 * The playing lesson, opened from the background player with the lesson ("Date" of an album or
 * "like" of a course); "float" keeps the sound playing while the page shows.
 */
@Route(path = "/lesson/lesson")
public class LessonLessonActivity extends BaseReactiveActivity<LessonActivityLessonBinding, LessonLessonViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_lesson;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        toolBarCenter.setText("正在播放");
        ProLessonList.Data date = getIntent().getParcelableExtra("Date");
        YourLikeDetail.Data.ListBean like = getIntent().getParcelableExtra("like");
        if (date != null) {
            viewModel.setLesson(date);
        } else if (like != null) {
            viewModel.setLesson(like);
        }
    }

    @Override
    protected boolean showFloat() {
        return getIntent().getBooleanExtra("float", false);
    }
}
