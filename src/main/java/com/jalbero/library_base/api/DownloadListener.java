/*
 * Callbacks for a download's start, integer progress, finish and failure message.
 */
package com.jalbero.library_base.api;

public interface DownloadListener {
    void onStartDownload();
    void onProgress(int progress);
    void onFinishDownload();
    void onFail(String errorInfo);
}
