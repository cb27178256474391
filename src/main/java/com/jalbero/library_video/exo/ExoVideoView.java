package com.jalbero.library_video.exo;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbero.library_video.videoplayer.player.VideoView;

/**
 * The player view the app builds on; it plays through the VideoView's MediaPlayer.
 */
public class ExoVideoView extends VideoView {

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
