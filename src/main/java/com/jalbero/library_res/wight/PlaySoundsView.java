/*
 * Draws four orange bars that rise and fall like a sound level meter. onMeasure lays the bars out,
 * and each onDraw moves every bar's top by one pixel, bouncing it between 0 and three quarters of
 * the height. A ValueAnimator serves only as a frame clock that calls invalidate. start, setShow
 * and setPause drive the animator, and the window attach and detach hooks stop it while detached
 * and restart it afterwards if it was running.
 */
package com.jalbero.library_res.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.jalbero.library_res.banner.util.LogUtils;

public class PlaySoundsView extends View {

    private Context mContext;
    private Paint mPaint;
    private RectF rect1, rect2, rect3, rect4;
    private int mWidth, mHeight;
    private int value;
    private float perHeight;
    private int per1, per2, per3, per4;
    private ValueAnimator valueAnimator;
    private boolean resumeOnAttach;

    public PlaySoundsView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PlaySoundsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PlaySoundsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#F9820E"));
        mPaint.setAntiAlias(true);
    }

    /**
     * Rebuilding the rectangles here resets every bar to its starting height whenever the view is
     * measured again. For a 70 by 100 view, start is 10 and perHeight is 25, so the bars span x
     * 0–10, 20–30, 40–50 and 60–70, with tops at 25, 75, 0 and 50.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        float start = mWidth / 7f;

        perHeight = mHeight / 4f;

        rect1 = new RectF();
        rect1.left = 0;
        rect1.right = 1 * start;
        rect1.top = perHeight;
        rect1.bottom = mHeight;
        per1 = 1;

        rect2 = new RectF();
        rect2.left = 2 * start;
        rect2.right = 3 * start;
        rect2.top = perHeight * 3;
        rect2.bottom = mHeight;
        per2 = -1;

        rect3 = new RectF();
        rect3.left = 4 * start;
        rect3.right = 5 * start;
        rect3.top = 0 * start;
        rect3.bottom = mHeight;
        per3 = 1;

        rect4 = new RectF();
        rect4.left = 6 * start;
        rect4.right = mWidth;
        rect4.top = perHeight * 2;
        rect4.bottom = mHeight;
        per4 = 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        per1 = getX(rect1.top, per1);
        per2 = getX(rect2.top, per2);
        per3 = getX(rect3.top, per3);
        per4 = getX(rect4.top, per4);

        rect1.top += per1;
        rect2.top += per2;
        rect3.top += per3;
        rect4.top += per4;

        canvas.drawRoundRect(rect1, 1f, 1f, mPaint);
        canvas.drawRoundRect(rect2, 1f, 1f, mPaint);
        canvas.drawRoundRect(rect3, 1f, 1f, mPaint);
        canvas.drawRoundRect(rect4, 1f, 1f, mPaint);
    }

    /**
     * Returns the step for one bar: -1 once its top is within a pixel of perHeight * 3, +1 once it
     * is within a pixel of 0, and otherwise the current step. With perHeight 25, a top at 74.5
     * turns upward and a top at 0.5 turns downward.
     */
    private int getX(float top, int per) {
        if ((top + 1) > (perHeight * 3)) {
            per = -1;
        }
        if ((top - 1) < 0) {
            per = 1;
        }
        return per;
    }

    public void start(final boolean is) {
        if (valueAnimator == null) {
            // The animated int is never read; a duration of 10 with infinite reversing repeats
            // just yields a steady stream of update callbacks, one redraw per animation frame.
            valueAnimator = ValueAnimator.ofInt(0, 100);
            valueAnimator.setDuration(10);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    invalidate();
                }
            });
        }

        // An explicit start or stop overrides any restart remembered from a detach.
        resumeOnAttach = false;
        if (is) {
            valueAnimator.start();
        } else {
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach && valueAnimator != null) {
            resumeOnAttach = false;
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A paused animator still reports started, so resumeOnAttach is true only if it was
        // actually ticking; cancel stops the callbacks while the view is off the window.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            resumeOnAttach = !valueAnimator.isPaused();
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setShow(boolean isShow) {
        if (isShow) {
            setVisibility(View.VISIBLE);
            start(true);
        } else {
            setVisibility(View.GONE);
            start(false);
        }
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {

                if (value == mHeight) {
                    mHeight = 0;
                }

                value++;

                invalidate();

                handler.sendEmptyMessageDelayed(0, 5);

            }
            return false;
        }
    });

    /**
     * Does nothing before the first start. Unpausing calls start rather than resume, which
     * restarts the animator; since its value is ignored, this simply brings back the redraws.
     */
    public void setPause(boolean isPause) {
        if (valueAnimator != null) {
            LogUtils.d("set pause " + isPause);
            if (isPause) {
                valueAnimator.pause();
            } else {
                valueAnimator.start();
            }
        }
    }
}
