/*
 * Shows a full-screen video player reached through a router path, passing the launching intent's
 * title and URL to the player view. The activity's lifecycle callbacks then pause, resume and
 * release that view.
 */
package com.jalbero.module_teacher.player;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.module_teacher.R;

@Route(path = "/teacher/video")
public class TeacherPlayerActivity extends BaseSimpleActivity {

    private DefineVideoView exoVideoView;

    @Override
    protected void initDate() {

        exoVideoView = findViewById(R.id.video);
        // Both values come from the intent extras; an extra that is absent arrives as null.
        exoVideoView.setTitle(getIntent().getStringExtra("title"));
        exoVideoView.setTeacherUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android needs window features requested before any content view is set, so this runs
        // ahead of the base onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_activity_player;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view is only assigned in initDate, so each callback checks that it exists.
        if (exoVideoView != null) exoVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoVideoView != null) exoVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoVideoView != null) {
            exoVideoView.release();
            // Cleared after release so later callbacks skip the released player.
            exoVideoView = null;
        }
    }
}
