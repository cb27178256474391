/*
 * Holder for one download's state. url, status and file name are fixed when built; progress and
 * total are set as bytes arrive.
 */
package com.jalbero.library_base.download;

/**
 * State of one download, sent by Messenger. downloadStatus is "add", "download", "over", "error"
 * or "cancel"; progress and total are bytes.
 */
public class DownloadInfo {

    private String url;
    private String downloadStatus;
    private String fileName;
    /**
     * Divided by total gives the share done, e.g. 512 of 2048 bytes is 25%; total stays 0 until
     * set.
     */
    private long progress;
    private long total;

    /**
     * Leaves downloadStatus null.
     */
    public DownloadInfo(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public DownloadInfo(String url, String downloadStatus, String fileName) {
        this.url = url;
        this.downloadStatus = downloadStatus;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
