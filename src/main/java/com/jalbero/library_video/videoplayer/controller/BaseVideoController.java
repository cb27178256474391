/*
 * Keeps an ordered list of control components and relays to each one the play and player states
 * from VideoView, the progress ticks and show/hide changes. One main-looper Handler runs two
 * tasks: progressTask, which reads position and duration through the ControlWrapper and
 * reschedules itself while playing, and fadeOutTask, which hides the controls. The wrapper only
 * exists after setMediaPlayer, and startProgress does nothing before it. The showing and
 * progressRunning flags keep the shown state and a single progress loop consistent across repeated
 * calls.
 */
package com.jalbero.library_video.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jalbero.library_video.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the control components over a VideoView and passes them the player's states, the
 * progress ticks (about once a second while playing) and show/hide of the controls. Shown
 * controls hide themselves after a while unless the controller is for audio (setVideo(false)),
 * where they stay.
 */
public abstract class BaseVideoController extends FrameLayout {
    /**
     * Milliseconds the controls stay after show() or after a seek drag ends, before fadeOutTask
     * hides them.
     */
    private static final int FADE_OUT_DELAY = 4000;

    /**
     * Null until setMediaPlayer; components added earlier are attached there.
     */
    protected ControlWrapper mControlWrapper;
    private final List<IControlComponent> components = new ArrayList<>();
    // Not View.post: a controller for audio is never attached to a window, where View.post
    // would never run.
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isVideo = true;
    private boolean showing;
    /**
     * Guards against a second progress loop; cleared when the loop stops by itself or through
     * stopProgress.
     */
    private boolean progressRunning;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int position = (int) mControlWrapper.getCurrentPosition();
            setProgress((int) mControlWrapper.getDuration(), position);
            if (mControlWrapper.isPlaying()) {
                // Aims the next tick at the next whole second of playback: at position 2350 the
                // delay is 650 ms, so the shown time moves in step with the video.
                handler.postDelayed(this, 1000 - position % 1000);
            } else {
                // Once paused or ended, the loop stops; a later startProgress, such as
                // VodControlView's on PLAYING, starts it again.
                progressRunning = false;
            }
        }
    };

    private final Runnable fadeOutTask = this::hide;

    public BaseVideoController(Context context) {
        super(context);
        // getLayoutId runs inside this super constructor, before a subclass's own fields are set,
        // so it must return a constant; 0 inflates nothing.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(VideoView player) {
        // A new wrapper per player; every component already added is attached to it.
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent component : controlComponents) {
            components.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            // Index 0 puts each new view under all earlier ones: for (CompleteView, TitleView,
            // VodControlView) the complete cover ends up on top and the bottom bar lowest.
            addView(component.getView(), 0);
            // New components start in the current shown or hidden state, without animation.
            component.onVisibilityChanged(showing, null);
        }
    }

    /**
     * False: audio only, the controls stay shown once shown.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        if (!isVideo) {
            // Shows at once; from then on hide() and startFadeOut() do nothing, so the controls
            // stay.
            show();
        }
    }

    protected boolean isVideo() {
        return isVideo;
    }

    public void setPlayState(int playState) {
        // Components hear a state before the controller's own onPlayStateChanged, which subclasses
        // override, for example to toggle a loading spinner.
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    protected void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // No progress can move in these states; for PAUSED the loop stops itself on its next
            // tick.
            stopProgress();
        }
    }

    protected void setProgress(int duration, int position) {
        for (IControlComponent component : components) {
            component.setProgress(duration, position);
        }
    }

    public void startProgress() {
        // Does nothing without a player or while a loop already runs, so repeated PLAYING states
        // still start a single loop.
        if (progressRunning || mControlWrapper == null) {
            return;
        }
        progressRunning = true;
        handler.post(progressTask);
    }

    public void stopProgress() {
        handler.removeCallbacks(progressTask);
        progressRunning = false;
    }

    public void startFadeOut() {
        // Cancels any pending hide first, so each call restarts the full delay.
        stopFadeOut();
        if (isVideo) {
            handler.postDelayed(fadeOutTask, FADE_OUT_DELAY);
        }
    }

    public void stopFadeOut() {
        handler.removeCallbacks(fadeOutTask);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, fade(0f, 1f));
        }
        startFadeOut();
    }

    public void hide() {
        // Audio controllers never hide, which keeps the title and bar on screen.
        if (!isVideo) {
            return;
        }
        showing = false;
        stopFadeOut();
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, fade(1f, 0f));
        }
    }

    private static Animation fade(float from, float to) {
        // A 300 ms alpha fade, built anew for each component.
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(300);
        return animation;
    }
}
