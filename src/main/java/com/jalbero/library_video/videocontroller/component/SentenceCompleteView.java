/*
 * Cover for the lesson video. On completion it offers the sentence exercise through
 * GoSentenceCallback, on error it offers a retry, and in every other state it hides.
 */
package com.jalbero.library_video.videocontroller.component;

import android.content.Context;

import com.jalbero.library_video.videoplayer.player.VideoView;

/**
 * When the lesson video has ended, offers to go on to the sentence exercise.
 */
public class SentenceCompleteView extends OverlayView {
    private GoSentenceCallback goSentenceCallback;

    public SentenceCompleteView(Context context) {
        super(context);
    }

    public void setGoSentenceCallback(GoSentenceCallback goSentenceCallback) {
        this.goSentenceCallback = goSentenceCallback;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            showMessage("视频看完了", "去练习", v -> {
                // Read at click time, so a callback set after the cover appeared is still used;
                // with none, the button does nothing.
                if (goSentenceCallback != null) {
                    goSentenceCallback.goSentence();
                }
            });
        } else if (playState == VideoView.STATE_ERROR) {
            showMessage("播放出错了", "重试", v -> controlWrapper.start());
        } else {
            hideMessage();
        }
    }

    public interface GoSentenceCallback {
        void goSentence();
    }
}
