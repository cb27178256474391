package com.jalbero.library_video.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.jalbero.library_video.R;
import com.jalbero.library_video.videocontroller.component.CompleteView;
import com.jalbero.library_video.videocontroller.component.PayView;
import com.jalbero.library_video.videocontroller.component.SentenceCompleteView;
import com.jalbero.library_video.videocontroller.component.TitleView;
import com.jalbero.library_video.videocontroller.component.VodControlView;
import com.jalbero.library_video.videoplayer.controller.GestureVideoController;
import com.jalbero.library_video.videoplayer.player.VideoView;

/**
 * The app's video controller: title, bottom bar, end/error cover and a loading spinner, plus the
 * free-preview gate for paid videos and the sentence-exercise cover. isLive is taken for the
 * callers' signature; every video here is on demand.
 */
public class StandardVideoController extends GestureVideoController {
    private final ProgressBar loading;
    private View.OnClickListener onPayClickListener;
    private PayView payView;
    private SentenceCompleteView sentenceCompleteView;
    private SentenceCompleteView.GoSentenceCallback goSentenceCallback;

    public StandardVideoController(Context context) {
        super(context);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(loading, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    /**
     * The buy button of the free-preview gate; set it before adding the priced components.
     */
    public void setOnPayClickListener(View.OnClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        Context context = getContext();
        addControlComponent(new CompleteView(context), new TitleView(context, title), new VodControlView(context));
    }

    /**
     * A price above 0 limits playback to the free preview until setFreeGone().
     */
    public void addDefaultControlComponent(String title, boolean isLive, double price) {
        if (price > 0) {
            payView = new PayView(getContext(), price, onPayClickListener);
            addControlComponent(payView);
        }
        addDefaultControlComponent(title, isLive);
    }

    public void setFreeGone() {
        if (payView != null) {
            payView.setFree();
        }
    }

    public void addSentenceControlComponent(String title, boolean isLive) {
        Context context = getContext();
        sentenceCompleteView = new SentenceCompleteView(context);
        sentenceCompleteView.setGoSentenceCallback(goSentenceCallback);
        addControlComponent(sentenceCompleteView, new TitleView(context, title), new VodControlView(context));
    }

    public void setGoSentenceCallback(SentenceCompleteView.GoSentenceCallback goSentenceCallback) {
        this.goSentenceCallback = goSentenceCallback;
        if (sentenceCompleteView != null) {
            sentenceCompleteView.setGoSentenceCallback(goSentenceCallback);
        }
    }

    /**
     * Audio: the title and bottom bar stay shown.
     */
    public void addAudioControlComponent(String title) {
        addDefaultControlComponent(title, false);
        setVideo(false);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        loading.setVisibility(playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING
                ? VISIBLE : GONE);
    }
}
