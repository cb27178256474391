/*
 * Feeds every touch on the controller into a GestureDetector. The detector turns single taps into
 * show/hide of the controls and double taps into play/pause through the ControlWrapper.
 */
package com.jalbero.library_video.videoplayer.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Controller driven by taps on the picture: one tap shows or hides the controls, a double tap
 * plays or pauses.
 */
public abstract class GestureVideoController extends BaseVideoController {
    private final GestureDetector gestureDetector;

    public GestureVideoController(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture;
                // without it, no tap would be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap window has passed, so a double tap does not also
                // toggle the controls.
                if (isShowing()) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Null until setMediaPlayer, in which case a double tap does nothing.
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
