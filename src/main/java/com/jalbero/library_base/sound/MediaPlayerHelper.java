package com.jalbero.library_base.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * One shared MediaPlayer for short sounds and read-aloud audio. The player is created by the first
 * play call, normally on the main thread: MediaPlayer delivers its callbacks on the Looper of the
 * thread that created it, and a worker that only prepared a Looper (as at app start) would never
 * deliver them.
 */
public class MediaPlayerHelper {

    public enum CallBackState {
        PREPARE, PROGRESS, COMPLETE, SOUNDSIZE, INFO, BUFFER_UPDATE, ERROR, EXCEPTION
    }

    /**
     * Every state comes with one argument: PROGRESS (position in seconds), SOUNDSIZE (duration in
     * ms), INFO and BUFFER_UPDATE carry an Integer, ERROR and EXCEPTION a String, PREPARE and
     * COMPLETE the player.
     */
    public interface OnStatusCallbackListener {
        void onStatusonStatusCallbackNext(CallBackState state, Object... args);
    }

    private static final MediaPlayerHelper instance = new MediaPlayerHelper();

    private MediaPlayer mediaPlayer;
    private OnStatusCallbackListener listener;
    /**
     * start() is only legal once the source is prepared, and again after pause or completion.
     */
    private boolean prepared;

    private MediaPlayerHelper() {
    }

    public static MediaPlayerHelper getInstance() {
        return instance;
    }

    /**
     * Null until the first play call and after release().
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnStatusCallbackListener(OnStatusCallbackListener listener) {
        this.listener = listener;
    }

    public void reCreateMediaPlayer() {
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            callBack(CallBackState.PREPARE, mp);
            callBack(CallBackState.SOUNDSIZE, mp.getDuration());
        });
        mediaPlayer.setOnCompletionListener(mp -> callBack(CallBackState.COMPLETE, mp));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> callBack(CallBackState.BUFFER_UPDATE, percent));
        mediaPlayer.setOnSeekCompleteListener(mp -> callBack(CallBackState.PROGRESS, mp.getCurrentPosition() / 1000));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            callBack(CallBackState.INFO, what);
            return false;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            callBack(CallBackState.ERROR, "MediaPlayer error " + what + "," + extra);
            return true;
        });
    }

    /**
     * Plays a file or http(s) URL. Audio only: isVideo does not change anything, there is no
     * surface to show a picture on.
     */
    public void playUrl(Context context, String url, boolean isVideo) {
        MediaPlayer player = resetPlayer();
        try {
            player.setDataSource(context, Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            callBack(CallBackState.EXCEPTION, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Plays a file from the app's assets, e.g. "right_sound.mp3".
     */
    public void playAsset(Context context, String assetName, boolean isVideo) {
        MediaPlayer player = resetPlayer();
        try (AssetFileDescriptor afd = context.getAssets().openFd(assetName)) {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepareAsync();
        } catch (Exception e) {
            callBack(CallBackState.EXCEPTION, String.valueOf(e.getMessage()));
        }
    }

    private MediaPlayer resetPlayer() {
        prepared = false;
        if (mediaPlayer == null) {
            reCreateMediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        return mediaPlayer;
    }

    public void play() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.stop();
            } else {
                mediaPlayer.reset();
            }
            prepared = false;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    private void callBack(CallBackState state, Object... args) {
        if (listener != null) {
            listener.onStatusonStatusCallbackNext(state, args);
        }
    }
}
