package com.jalbero.library_res.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the view's height to the animator's current int value on every frame.
 */
public class ResetHeightAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public ResetHeightAnimationUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
