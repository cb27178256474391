package com.jalbero.library_base.base;

import android.view.Choreographer;

import com.jalbero.library_base.utils.LogUtils;

/**
 * Debug monitor of the main thread: logs every frame that came late by more than the skip limit.
 */
public class SMFrameCallback implements Choreographer.FrameCallback {

    private static final String TAG = "SMFrameCallback";
    private static final long FRAME_INTERVAL_NANOS = 16_666_667L;
    private static final int SKIP_LIMIT = 3;

    private static final SMFrameCallback instance = new SMFrameCallback();
    private long lastFrameNanos;
    private boolean started;

    private SMFrameCallback() {
    }

    public static SMFrameCallback getInstance() {
        return instance;
    }

    /**
     * Must run on the main thread; later calls do nothing.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (lastFrameNanos != 0) {
            long skipped = (frameTimeNanos - lastFrameNanos) / FRAME_INTERVAL_NANOS - 1;
            if (skipped > SKIP_LIMIT) {
                LogUtils.w(TAG, "skipped " + skipped + " frames");
            }
        }
        lastFrameNanos = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
