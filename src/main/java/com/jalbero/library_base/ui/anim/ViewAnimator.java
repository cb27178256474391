/*
 * Collects a path, a duration, an accelerate flag and start and stop callbacks through chained
 * setters; start then builds one ObjectAnimator that drives the view's X and Y together along the
 * path. Nothing runs until start, and each call to start makes a new animator from the current
 * settings. The callbacks fire from that animator's start and end events.
 */
package com.jalbero.library_base.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.jalbero.library_base.callBack.AnimationListener;

/**
 * Moves a view along a path (its x and y follow the path's points), built fluently:
 * animate(view).path(p).accelerate().duration(400).onStart(..).onStop(..).start().
 */
public class ViewAnimator {

    private final View view;
    private Path path;
    private boolean accelerate;
    /**
     * Milliseconds; 300 unless duration is called.
     */
    private long duration = 300;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Points are in the parent's coordinates, since View.X and View.Y are the view's left and top
     * there.
     */
    public ViewAnimator path(Path path) {
        this.path = path;
        return this;
    }

    /**
     * Cannot be switched back off; without it the animator's default interpolator applies.
     */
    public ViewAnimator accelerate() {
        accelerate = true;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start listener) {
        startListener = listener;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop listener) {
        stopListener = listener;
        return this;
    }

    public void start() {
        // With two properties and a path, each frame sets X from the path point's x and Y from its
        // y at the same fraction of the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path);
        animator.setDuration(duration);
        if (accelerate) {
            animator.setInterpolator(new AccelerateInterpolator());
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so onStop runs whether the animation
                // finished or was stopped.
                if (stopListener != null) stopListener.onStop();
            }
        });
        animator.start();
    }
}
