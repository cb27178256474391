/*
 * Keeps one shared instance that holds a list of sound URLs and drives the MediaPlayerHelper
 * singleton. addSounds loads the list and forwards the player's status events to the
 * SoundsCallback, after which playSound picks a URL by index. pause, start and setProgress act on
 * the current player, and clear or release stop it, with release also dropping the callback.
 */
package com.jalbero.library_base.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalbero.library_base.callBack.SoundsCallback;
import com.jalbero.library_base.sound.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class SoundUtils {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SoundUtils soundUtils;
    private volatile List<String> soundUrls;
    private volatile int playIndex;
    private SoundsCallback callback;

    public void setCallback(SoundsCallback callback) {
        this.callback = callback;
    }

    private SoundUtils() {
        soundUrls = new ArrayList<>();
    }

    public static SoundUtils getInstance() {
        if (soundUtils == null) {
            synchronized (SoundUtils.class) {
                if (soundUtils == null) {
                    soundUtils = new SoundUtils();
                }
            }
        }
        return soundUtils;
    }

    /**
     * 如果在播放，先停掉播放
     */
    public void init() {
        // Only a player that is currently playing is stopped, released and replaced; an idle one
        // is left untouched.
        MediaPlayer mp = MediaPlayerHelper.getInstance().getMediaPlayer();
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.release();
            MediaPlayerHelper.getInstance().reCreateMediaPlayer();
        }
    }


    /**
     * 播放列表中指定位置的声音
     */
    public void playSound(Context context, int soundIndex) {
        // An index at or past the end of the list plays nothing.
        if (soundIndex >= soundUrls.size()) {
            return;
        }
        MediaPlayer mp = MediaPlayerHelper.getInstance().getMediaPlayer();
        // A playing sound is halted before the new one starts; if the helper holds no player, a
        // new one is created first so playUrl has one to use.
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            mp.stop();
        }

        if (mp == null) {
            MediaPlayerHelper.getInstance().reCreateMediaPlayer();
        }

        MediaPlayerHelper.getInstance().playUrl(context, soundUrls.get(soundIndex), false);
    }

    /**
     * 播放assets中的声音
     */
    public void playSound(String soundUrl) {
        // Same stop-and-recreate steps as above, but the sound is loaded from the application's
        // assets.
        MediaPlayer mp = MediaPlayerHelper.getInstance().getMediaPlayer();
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            mp.stop();
        }

        if (mp == null) {
            MediaPlayerHelper.getInstance().reCreateMediaPlayer();
        }

        MediaPlayerHelper.getInstance().playAsset(ApplicationUtils.getApplication(), soundUrl, false);
    }


    /**
     * 添加所有的声音列表
     */
    public void addSounds(List<String> soundUrlList) {
        // clear first stops and releases the player and empties the list, so earlier URLs are
        // replaced, not appended to.
        clear();
        soundUrls.addAll(soundUrlList);
        //监听播放器状态
        MediaPlayerHelper.getInstance().setOnStatusCallbackListener(new MediaPlayerHelper.OnStatusCallbackListener() {
            @Override
            public void onStatusonStatusCallbackNext(MediaPlayerHelper.CallBackState callBackState, Object... objects) {
                LogUtils.v("playSounds", (callback == null) + callBackState.toString() + "," + objects[0]);
                // The callback is read when each event arrives, so setCallback may come before or
                // after addSounds.
                if (callback != null) {
                    switch (callBackState) {
                        /**
                         * 准备完成，
                         */
                        case PREPARE:
                            callback.soundsPrepare();
                            break;
                        case PROGRESS:
                            // PROGRESS and SOUNDSIZE expect an int in objects[0]; ERROR and
                            // EXCEPTION expect a String message there.
                            callback.soundsProgress((int) objects[0]);
                            break;
                        case COMPLETE:
                            callback.soundsEnd();
                            break;
                        case SOUNDSIZE:
                            LogUtils.e("duration", "get duration " + (objects));
                            callback.soundsTimeLong((int) objects[0]);
                            break;
                        case INFO:
                            callback.soundsPlay();
                            break;
                        case BUFFER_UPDATE:
                            callback.soundsBuffer();
                            break;
                        case ERROR:
                        case EXCEPTION:
                            callback.soundsException((String) objects[0]);
                            break;
                    }
                }

            }
        });
    }


    public void clear() {
        LogUtils.e("duration", "clear");
        MediaPlayerHelper.getInstance().stop();
        MediaPlayerHelper.getInstance().release();
        soundUrls.clear();
    }

    /**
     * Like clear, but also drops the callback, so later player events reach no listener.
     */
    public void release() {
        callback = null;
        MediaPlayerHelper.getInstance().stop();
        MediaPlayerHelper.getInstance().release();
        soundUrls.clear();
    }

    /**
     * 暂停
     */
    public void pause() {
        MediaPlayerHelper.getInstance().pause();
    }

    /**
     * 拖动滚动条
     *
     * @param miao 秒为单位，不是毫秒
     */
    public void setProgress(int miao) {
        LogUtils.v("progress", "drag progress " + miao);
        if (MediaPlayerHelper.getInstance().getMediaPlayer() != null) {
            // seekTo takes milliseconds, so 90 seconds becomes 90,000; nothing happens when the
            // helper has no player.
            MediaPlayerHelper.getInstance().getMediaPlayer().seekTo(miao * 1000);
        }
    }

    /**
     * 播放
     */
    public void start() {
        MediaPlayerHelper.getInstance().play();
    }

}
