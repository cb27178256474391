package com.jalbero.library_base.model;

/**
 * A file the user asked to download, sent to the page that shows the download dialog.
 */
public class DownResModel {

    private String url;
    private String fileName;
    private String image;

    public DownResModel(String url, String fileName, String image) {
        this.url = url;
        this.fileName = fileName;
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImage() {
        return image;
    }
}
