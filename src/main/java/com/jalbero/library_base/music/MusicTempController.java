/*
 * Controller that reports player state and progress as MusicEvents tagged with the tag it was
 * built with, and adds an AudioTempControlView sharing that tag. Built by MusicPlayer with its
 * TAG, so "Music_complete" sent here reaches MusicPlayer's handler, which releases the source.
 * While preparing or buffering it posts a loading value of "0"; in every other listed state it
 * posts "8".
 */
package com.jalbero.library_base.music;

import android.content.Context;

import com.jalbero.library_base.R;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_video.videoplayer.controller.GestureVideoController;
import com.jalbero.library_video.videoplayer.player.VideoView;
import com.jalbero.library_video.videoplayer.util.PlayerUtils;

public class MusicTempController extends GestureVideoController {

    private String tag;

    public MusicTempController(Context context, String tag) {
        super(context);
        this.tag = tag;
        addControlComponent(new AudioTempControlView(context, tag));
        setVideo(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_BUFFERED:
                sendEvent("Music_loading_show", "8");
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                sendEvent("Music_loading_show", "0");
                break;
            default:
                break;
        }
    }

    public void sendEvent(String eventName, String eventVALUE) {
        MusicEvent musicEvent = new MusicEvent(eventName, eventVALUE, tag);
        RxBus.getDefault().post(musicEvent);
    }

    @Override
    protected void setProgress(int duration, int position) {
        // Times are sent as the text PlayerUtils.stringForTime produces, not as numbers.
        sendEvent("Music_time_time", "" + PlayerUtils.stringForTime(duration));
        sendEvent("Music_time_cur", "" + PlayerUtils.stringForTime(position));

        // Completion is decided on formatted text, so it fires whenever duration and position
        // format to the same string, not only when the raw values are equal.
        if (PlayerUtils.stringForTime(duration).equalsIgnoreCase(PlayerUtils.stringForTime(position))) {
            sendEvent("Music_complete", "");
        }

        // The parent runs after the events, so listeners get the times before any parent handling.
        super.setProgress(duration, position);
    }
}
