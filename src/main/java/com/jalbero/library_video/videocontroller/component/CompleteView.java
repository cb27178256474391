package com.jalbero.library_video.videocontroller.component;

import android.content.Context;

import com.jalbero.library_video.videoplayer.player.VideoView;

/**
 * Offers to play again when the video has ended, and to retry when it failed.
 */
public class CompleteView extends OverlayView {

    public CompleteView(Context context) {
        super(context);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            showMessage("播放完毕", "重新播放", v -> controlWrapper.start());
        } else if (playState == VideoView.STATE_ERROR) {
            showMessage("播放出错了", "重试", v -> controlWrapper.start());
        } else {
            hideMessage();
        }
    }
}
