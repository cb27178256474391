/*
 * Paywall cover checked on every progress tick. Once FREE_TIME ms have played without setFree(),
 * it pauses the player and shows the price with a buy button wired to the given listener.
 */
package com.jalbero.library_video.videocontroller.component;

import android.content.Context;
import android.view.View;

import com.jalbero.library_video.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * Free preview of a paid video: past FREE_TIME the video is paused and the buy button offered,
 * until setFree() lifts the limit.
 */
public class PayView extends OverlayView {
    private static final int FREE_TIME = 60 * 1000;
    private final double price;
    private final View.OnClickListener onPayClickListener;
    private boolean free;

    public PayView(Context context, double price, View.OnClickListener onPayClickListener) {
        super(context);
        this.price = price;
        this.onPayClickListener = onPayClickListener;
    }

    public void setFree() {
        free = true;
        hideMessage();
    }

    @Override
    public void setProgress(int duration, int position) {
        // At 59000 ms nothing happens; the first tick at 60000 or later pauses and shows the price
        // with two decimals, so 9.9 shows as 9.90.
        if (free || position < FREE_TIME) {
            return;
        }
        // Pausing ends the controller's progress loop, so the cover is raised once until playback
        // resumes.
        if (controlWrapper.isPlaying()) {
            controlWrapper.pause();
        }
        showMessage("试看结束，购买后可观看完整视频", String.format(Locale.US, "¥%.2f 购买", price), onPayClickListener);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Hides the cover when the player is reset to IDLE.
        if (playState == VideoView.STATE_IDLE) {
            hideMessage();
        }
    }
}
