/*
 * A lazily created singleton that hands out one shared DefineVideoView, built with the application
 * context on first request and returned unchanged afterwards. getInstance uses double-checked
 * locking on the volatile field.
 */
package com.jalbero.library_base.video;

import com.jalbero.library_base.utils.ApplicationUtils;

public class VideoPlayerManager {
    private static volatile VideoPlayerManager managerInstance;
    private DefineVideoView defineVideoView;

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        if (managerInstance == null) {
            synchronized (VideoPlayerManager.class) {
                if (managerInstance == null) {
                    managerInstance = new VideoPlayerManager();
                }
            }
        }
        return managerInstance;
    }

    public DefineVideoView getDefineVideoView() {
        if (null == defineVideoView) {
            defineVideoView = new DefineVideoView(ApplicationUtils.getApplication());
        }
        return defineVideoView;
    }


}
