/*
 * Bottom bar for on-demand video. It becomes visible on PLAYING or PAUSED, keeps its visibility
 * while buffering, and is reset and hidden in every other state. While the controls show, it
 * displays play/pause, current and total time and a seek bar; while they hide, only a thin
 * progress line remains. Progress ticks from the controller fill both bars from position, duration
 * and buffered percentage. A drag on the seek bar suspends those ticks and the fade-out until the
 * finger lifts, then seeks.
 */
package com.jalbero.library_video.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbero.library_video.R;
import com.jalbero.library_video.videoplayer.controller.ControlWrapper;
import com.jalbero.library_video.videoplayer.controller.IControlComponent;
import com.jalbero.library_video.videoplayer.player.VideoView;
import com.jalbero.library_video.videoplayer.util.PlayerUtils;

/**
 * Bottom bar of an on-demand video: play/pause, times and a seek bar while the controls show, a
 * thin progress line while they are hidden.
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    private ControlWrapper controlWrapper;
    private final LinearLayout bottomContainer;
    private final SeekBar seekBar;
    private final ProgressBar bottomProgress;
    private final TextView totalTime;
    private final TextView currTime;
    private final ImageView playButton;
    private boolean dragging;

    public VodControlView(Context context) {
        super(context);
        // Hidden until the first PLAYING or PAUSED state.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        seekBar = findViewById(R.id.seekBar);
        bottomProgress = findViewById(R.id.bottom_progress);
        totalTime = findViewById(R.id.total_time);
        currTime = findViewById(R.id.curr_time);
        playButton = findViewById(R.id.iv_play);
        seekBar.setOnSeekBarChangeListener(this);
        // controlWrapper is read at click time; attach sets it when the controller gets its
        // player.
        playButton.setOnClickListener(v -> controlWrapper.togglePlay());
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The full bar and the thin line swap, so exactly one of them shows at a time.
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        bottomProgress.setVisibility(isVisible ? GONE : VISIBLE);
        if (anim != null) {
            bottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                // Starts the controller's progress loop; the loop ends by itself once the player
                // stops playing.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                playButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // Buffering says nothing about play or pause, so the icon follows whether the
                // MediaPlayer is actually playing.
                playButton.setImageResource(controlWrapper.isPlaying()
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                break;
            default:
                // IDLE, PREPARING, PREPARED, COMPLETED and ERROR hide the bar and zero both bars,
                // so the next video starts empty; PREPARED is followed at once by PLAYING or
                // PAUSED, which shows the bar again.
                setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while dragging, so a tick does not pull the thumb back from where the finger
        // holds it.
        if (dragging) {
            return;
        }
        if (duration > 0) {
            seekBar.setEnabled(true);
            // Scales ms to the bar: position 30000 of 120000 with a max of 1000 gives 250; the
            // long cast keeps position times max from overflowing int.
            int progress = (int) ((long) position * seekBar.getMax() / duration);
            seekBar.setProgress(progress);
            bottomProgress.setProgress(progress);
        } else {
            // A duration of 0 means nothing is loaded yet, so seeking is blocked while the buffer
            // line and times still update.
            seekBar.setEnabled(false);
        }
        // 40 percent buffered on a max of 1000 gives 400 on both bars.
        int buffered = controlWrapper.getBufferedPercentage() * seekBar.getMax() / 100;
        seekBar.setSecondaryProgress(buffered);
        bottomProgress.setSecondaryProgress(buffered);
        totalTime.setText(PlayerUtils.stringForTime(duration));
        currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only the time text follows the drag; progress 500 of 1000 on a 120000 ms video shows
            // 60000 ms, and the player seeks only on release.
            long position = controlWrapper.getDuration() * progress / bar.getMax();
            currTime.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Stops the ticks and the pending hide, so the bar stays put and visible during the drag.
        dragging = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeks before clearing dragging and restarting ticks, so the first tick after release
        // comes after the seek was requested.
        controlWrapper.seekTo(controlWrapper.getDuration() * bar.getProgress() / bar.getMax());
        dragging = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }
}
