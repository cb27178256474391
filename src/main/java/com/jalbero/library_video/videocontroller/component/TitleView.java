/*
 * Single-line title strip at the top of the controller, on a gradient from dark to clear so the
 * white text stays readable over the picture. It only takes part in show/hide of the controls:
 * onVisibilityChanged toggles it and runs the fade it is given. It needs no ControlWrapper and
 * ignores play, player, progress and lock events.
 */
package com.jalbero.library_video.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalbero.library_video.videoplayer.controller.ControlWrapper;
import com.jalbero.library_video.videoplayer.controller.IControlComponent;

/**
 * Title across the top of the picture, shown with the controls.
 */
public class TitleView extends TextView implements IControlComponent {

    public TitleView(Context context, String title) {
        super(context);
        // 12 dp on every side, so 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x99000000, Color.TRANSPARENT}));
        setTextColor(Color.WHITE);
        setTextSize(15);
        // A title too long for one line ends in an ellipsis instead of wrapping over the picture.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setText(title);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // addControlComponent passes null as the animation, so a new title takes the controller's
        // current state without a fade.
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
