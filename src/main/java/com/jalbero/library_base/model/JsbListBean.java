/*
 * Builds one row of a jsb list page. The constructor fixes the video, price, title, image, ids and
 * free flag, and setters add the section flags and type texts afterwards. Until those setters run,
 * showTop and showBottom are false and typeName and typeSub are null.
 */
package com.jalbero.library_base.model;

/**
 * One video row of a jsb list page, with the section header/footer flags of its place.
 */
public class JsbListBean {

    private String url;
    private String price;
    private boolean free;
    private String title;
    private String image;
    private String id;
    private String username;
    /**
     * Read by the list to decide whether this row draws its section header (showTop) or footer
     * (showBottom).
     */
    private boolean showTop;
    private boolean showBottom;
    private String typeName;
    private String typeSub;

    /**
     * Argument order is url, price, free, title, image, id, username; most are Strings, so swapped
     * arguments still compile.
     */
    public JsbListBean(String url, String price, boolean free, String title, String image, String id, String username) {
        this.url = url;
        this.price = price;
        this.free = free;
        this.title = title;
        this.image = image;
        this.id = id;
        this.username = username;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeSub() {
        return typeSub;
    }

    public void setTypeSub(String typeSub) {
        this.typeSub = typeSub;
    }
}
