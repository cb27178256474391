package com.jalbero.library_video.videoplayer.player;

/**
 * Keeps playback positions per url, so playback can go on where it was left.
 */
public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
