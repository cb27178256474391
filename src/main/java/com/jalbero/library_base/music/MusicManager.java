/*
 * Gives UI code one entry point for playback commands without holding the player itself. Each
 * command becomes a MusicEvent tagged "MusicPlayer" and posted on the RxBus, where MusicPlayer's
 * subscriber matches that tag against its own TAG and acts on the event name. Building this
 * manager also calls MusicPlayer.getInstance, so the player and its subscription exist before the
 * first event is posted.
 */
package com.jalbero.library_base.music;

import android.content.Context;

import com.jalbero.library_mvvm.bus.RxBus;

public class MusicManager {

    private MusicPlayer player;
    private static volatile MusicManager musicManager;

    private MusicManager(Context context) {
        player = MusicPlayer.getInstance();
    }

    public static MusicManager getInstance(Context context) {
        if (musicManager == null) {
            synchronized (MusicManager.class) {
                if (musicManager == null) {
                    musicManager = new MusicManager(context);
                }
            }
        }
        return musicManager;
    }

    public void startPlay() {
        sendEvent("Music_play", "play");
    }

    public void pause() {
        sendEvent("Music_pause", "pause");
    }

    public void resume() {
        sendEvent("Music_resume", "resume");
    }

    public void stop() {
        sendEvent("Music_stop", "resume");
    }

    /**
     * The fixed tag "MusicPlayer" must equal MusicPlayer.TAG, or the player's handler ignores the
     * event.
     */
    public void sendEvent(String eventName, String eventVALUE) {
        MusicEvent musicEvent = new MusicEvent(eventName, eventVALUE, "MusicPlayer");
        RxBus.getDefault().post(musicEvent);
    }

    public void startTrackingTouch() {
        sendEvent("Music_AudioTempControlView_startTrackingTouch", "true");
    }

    /**
     * Progress travels as a decimal string, e.g. 42 becomes "42".
     */
    public void stopTrackingTouch(int progress) {
        sendEvent("Music_AudioTempControlView_stopTrackingTouch", progress + "");
    }

    public void progressChanged(int progress) {
        sendEvent("Music_AudioTempControlView_progressChanged", progress + "");
    }

    /**
     * Posts an empty progress value, then frees the player's source.
     */
    public void clearAudioEvent() {
        sendEvent("Music_AudioTempControlView_progressChanged", "");
        player.release();
    }

}
