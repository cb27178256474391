package com.jalbero.library_video.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A part of a controller's UI; the controller forwards player events to each part.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    /**
     * The controls are shown or hidden; anim is the animation to run, or null for none.
     */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /**
     * A progress tick, times in ms.
     */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
