/*
 * Callback set for sound playback: the player reports the length, progress, preparing, buffering,
 * errors, end, pause and play through these methods.
 */
package com.jalbero.library_base.callBack;

/**
 * 声音播放回调
 */
public interface SoundsCallback {

    /**
     * 长度
     */
    void soundsTimeLong(int time);

    /**
     * 播放进度
     */
    void soundsProgress(int i);

    /**
     * 准备
     */
    void soundsPrepare();

    /**
     * 缓冲
     */
    void soundsBuffer();

    void soundsException(String s);

    /**
     * 播放完成
     */
    void soundsEnd();

    /**
     * 播放暂停
     */
    void soundsPause();

    /**
     * 播放
     */
    void soundsPlay();
}
