/*
 * Plays audio through one shared DefineVideoView driven by MusicEvents on the RxBus. Construction
 * builds the view with a MusicTempController sharing TAG, subscribes to the bus, and then at once
 * tries to play the current MusicList item. Play, pause, resume, stop and complete events are
 * acted on only when tagged with TAG; play releases the old source before loading the current
 * item, and stop also clears MusicList. The controller's own events, such as "Music_complete",
 * come back through this same subscriber.
 */
package com.jalbero.library_base.music;

import android.text.TextUtils;
import android.util.Log;

import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.bus.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MusicPlayer {

    private DefineVideoView exoVideoView;
    private static volatile MusicPlayer musicPlayer;
    public static final String TAG = "MusicPlayer";
    private Disposable ipo;

    private MusicPlayer() {
        init();
    }

    public static MusicPlayer getInstance() {
        if (musicPlayer == null) {
            synchronized (MusicPlayer.class) {
                if (musicPlayer == null) {
                    musicPlayer = new MusicPlayer();
                }
            }
        }
        return musicPlayer;
    }

    private void init() {
        // Uses the application context so the view does not hold any one screen.
        exoVideoView = new DefineVideoView(LxyApplication.application.getApplicationContext());
        exoVideoView.setVideoController(new MusicTempController(LxyApplication.application.getApplicationContext(), TAG));
        exoVideoView.setVideo(false);

        // The subscription is kept in ipo; release checks it before freeing the source.
        ipo = RxBus.getDefault().toObservable(MusicEvent.class)
                .subscribe(new Consumer<MusicEvent>() {
                    @Override
                    public void accept(MusicEvent musicEvent) throws Exception {

                        // Events with any other tag, such as the controller's own progress and
                        // loading updates under a different tag, pass through untouched.
                        if (musicEvent.getTag().equalsIgnoreCase(TAG)) {

                            if (exoVideoView == null) {
                                return;
                            }
                            if (musicEvent.getEventName().equalsIgnoreCase("Music_complete")) {
                                exoVideoView.release();
                                Log.i("musicService", "play music PlayComplete");
                            }
                            if (musicEvent.getEventName().equalsIgnoreCase("Music_play")) {
                                exoVideoView.release();
                                playMusic();
                            }
                            if (musicEvent.getEventName().equalsIgnoreCase("Music_pause")) {
                                exoVideoView.pause();
                            }
                            if (musicEvent.getEventName().equalsIgnoreCase("Music_resume")) {
                                exoVideoView.resume();
                            }
                            if (musicEvent.getEventName().equalsIgnoreCase("Music_stop")) {
                                exoVideoView.stop();
                                exoVideoView.release();
                                MusicList.getInstance().clear();
                            }
                        }
                    }
                });
        Log.i("musicService", "play music onCreate");
        // Playback starts from whatever MusicList holds when the singleton is first created.
        playMusic();
    }

    /**
     * An empty URL returns without starting anything. An item that isn't free is not played, and
     * the index steps back one unless it is the first.
     */
    private void playMusic() {
        String curUrl = MusicList.getInstance().getCurUrl();
        Log.i("musicService", "play music " + curUrl);
        if (MusicList.getInstance().isCurFree()) {
            if (TextUtils.isEmpty(curUrl)) {
                return;
            }

            MusicList.getInstance().updateDate();
            // Full "http" URLs are used as is; a path starting with "/" gets TEACHER_VIDEO
            // prepended, any other value gets Base_Video, e.g. "a.mp3" becomes Base_Video +
            // "a.mp3".
            exoVideoView.setUrl(curUrl.startsWith("http") ? curUrl : (curUrl.startsWith("/") ? DefineVideoView.TEACHER_VIDEO : DefineVideoView.Base_Video) + curUrl);
            exoVideoView.start();
        } else {
            MusicList.getInstance().lastOne();
        }
    }

    /**
     * Frees the source only: the view and the bus handler stay, so a page opened later plays again.
     */
    public void release() {
        if (ipo != null) {
            exoVideoView.release();
        }
    }

    public void pause() {
        if (exoVideoView != null)
            exoVideoView.pause();
    }

    public void resume() {
        if (exoVideoView != null)
            exoVideoView.resume();
    }

    public void stop() {
        if (exoVideoView != null)
            exoVideoView.stop();
    }

}
