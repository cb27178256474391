/*
 * Base for the covers that subclasses raise from play states or progress ticks. showMessage sets
 * the message, the button label and its click handler, then makes the cover visible; hideMessage
 * takes it away again. The view is built in code and fills its FrameLayout parent. It keeps the
 * ControlWrapper from attach so subclasses' buttons can drive the player. It ignores show/hide of
 * the controls, so a cover stays up while the other controls fade.
 */
package com.jalbero.library_video.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbero.library_video.videoplayer.controller.ControlWrapper;
import com.jalbero.library_video.videoplayer.controller.IControlComponent;

/**
 * Dark cover over the picture with a message and one action button; hidden until showMessage.
 */
abstract class OverlayView extends LinearLayout implements IControlComponent {
    /**
     * Null until attach; subclasses read it when a button is clicked.
     */
    protected ControlWrapper controlWrapper;
    private final TextView message;
    private final TextView action;

    OverlayView(Context context) {
        super(context);
        // Sizes below are in dp turned into pixels; at density 3, the 18 dp side padding becomes
        // 54 px.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Mostly opaque black over the picture, so the message reads on any frame.
        setBackgroundColor(0xCC000000);
        // Consumes taps while visible, so a tap on the cover does not reach the gesture controller
        // beneath and toggle the controls or playback.
        setClickable(true);
        // Stays hidden until a subclass calls showMessage.
        setVisibility(GONE);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        message.setGravity(Gravity.CENTER);
        addView(message);
        action = new TextView(context);
        action.setTextColor(Color.WHITE);
        action.setTextSize(14);
        int padH = (int) (18 * density);
        int padV = (int) (6 * density);
        action.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE54B3C);
        background.setCornerRadius(16 * density);
        action.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (12 * density);
        addView(action, params);
    }

    protected void showMessage(String text, String actionText, View.OnClickListener onAction) {
        message.setText(text);
        action.setText(actionText);
        // Each call replaces the previous handler, so one cover can switch between actions, such
        // as replay and retry.
        action.setOnClickListener(onAction);
        setVisibility(VISIBLE);
    }

    protected void hideMessage() {
        setVisibility(GONE);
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
