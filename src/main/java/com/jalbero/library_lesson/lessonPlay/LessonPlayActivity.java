package com.jalbero.library_lesson.lessonPlay;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityPlayBinding;

/**
 * Video lessons. Opened with the lesson to play ("like" of a course or "Date" of an album), the
 * course "title" and the lesson "counts". The price that locked lessons offer is the course's own
 * (LessonPlayConfig), not the "price" extra, which free-preview rows send as 0.
 */
@Route(path = "/lesson/play")
public class LessonPlayActivity extends BaseReactiveActivity<LessonActivityPlayBinding, LessonPlayViewModel> {
    private DefineVideoView videoView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_play;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        videoView = new DefineVideoView(this);
        ((FrameLayout) findViewById(R.id.video)).addView(videoView);
        viewModel.setVideoView(videoView);
        CharSequence title = getIntent().getCharSequenceExtra("title");
        String course = title == null ? null : title.toString();
        int counts = getIntent().getIntExtra("counts", 0);
        YourLikeDetail.Data.ListBean like = getIntent().getParcelableExtra("like");
        if (like != null) {
            viewModel.setCourse(course, counts, like);
        } else {
            ProLessonList.Data date = getIntent().getParcelableExtra("Date");
            viewModel.setAlbum(course, counts, date);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.release();
    }
}
