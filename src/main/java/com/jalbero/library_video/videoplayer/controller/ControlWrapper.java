/*
 * Pairs one VideoView with the controller that shows it, so components hold a single object for
 * both. Player calls such as start, pause, seek and the queries go straight to VideoView, while
 * progress and fade-out calls go to the controller's Handler tasks.
 * BaseVideoController.setMediaPlayer builds it and hands it to every component.
 */
package com.jalbero.library_video.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.jalbero.library_video.videoplayer.player.VideoView;

/**
 * What a control component may do: drive the player and the controller it sits in.
 */
public class ControlWrapper {
    private final VideoView player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void togglePlay() {
        // isPlaying is false while preparing, paused or completed, so a tap then calls start,
        // which in VideoView also loads or replays.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    /**
     * Full screen turns the activity to landscape; leaving it turns it back to portrait.
     */
    public void toggleFullScreen(Activity activity) {
        // Does nothing for a missing activity or one that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (player.isFullScreen()) {
            // The orientation request comes before the view moves, so the container is laid out in
            // the new orientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            player.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.startFullScreen(activity);
        }
    }

    /**
     * Progress and fade-out calls are forwarded to the controller that built this wrapper.
     */
    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
