/*
 * An image view with single-argument setters for selected and enabled state, image resource and
 * color filter, plus a flip around the X axis. setPlayAnim takes one of three string commands:
 * INIT builds the animators, UP turns the image from 0 to 180 degrees and DOWN turns it back, each
 * over 800 ms at constant speed.
 */
package com.jalbero.library_res.wight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalbero.library_res.banner.util.LogUtils;

public class SelectImageView extends AppCompatImageView {
    public SelectImageView(Context context) {
        super(context);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null flag counts as not selected.
     */
    public void setSelect(Boolean isSelect) {
        if (isSelect == null) {
            LogUtils.e("select: " + isSelect);
            setSelected(false);
        } else {
            LogUtils.e("select: " + isSelect);
            setSelected(isSelect);
        }
    }

    public void setRes(int res) {
        setImageResource(res);
    }

    /**
     * Unlike setSelect, a null flag here leaves the view enabled.
     */
    public void setActive(Boolean isActive) {
        if (isActive == null) {
            setEnabled(true);
        } else {
            setEnabled(isActive);
        }
    }

    public void setFilterColor(int color) {
        setColorFilter(color);
    }

    private ObjectAnimator upAnimation;
    private ObjectAnimator downAnimation;

    public static final String INIT = "0";
    public static final String UP = "1";
    public static final String DOWN = "2";

    /**
     * INIT must be sent before UP or DOWN, because those two use the animators it creates, and
     * type must not be null. A started animator is resumed rather than restarted, which only has
     * an effect if it was paused, so UP sent during a running flip leaves that flip running.
     */
    public void setPlayAnim(String type) {
        LogUtils.i("select image view " + type);
        if (type.equals(INIT)) {
            upAnimation = ObjectAnimator.ofFloat(this, "rotationX", 0, 180);
            upAnimation.setInterpolator(new LinearInterpolator());
            upAnimation.setDuration(800);

            downAnimation = ObjectAnimator.ofFloat(this, "rotationX", 180, 0);
            downAnimation.setInterpolator(new LinearInterpolator());
            downAnimation.setDuration(800);
        }
        if (type.equals(UP)) {
            if (upAnimation.isStarted()) {
                LogUtils.i("select image resume ");
                upAnimation.resume();
            }else {
                LogUtils.i("select image start ");
                upAnimation.start();
            }
        }
        if (type.equals(DOWN)) {
            if (downAnimation.isStarted()) {
                LogUtils.i("select image resume ");
                downAnimation.resume();
            }else {
                LogUtils.i("select image start ");
                downAnimation.start();
            }
        }
    }
}
