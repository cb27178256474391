/*
 * Plain holder for a banner image URL and its dark and light colours; colours that are not set
 * read as 0.
 */
package com.jalbero.library_base.ui.gradient;

/**
 * The colours that go with one banner image.
 */
public class ColorInfo {

    private String imgUrl;
    /**
     * Colour ints, 0 (transparent) until set.
     */
    private int defaultDarkColor;
    private int defaultLightColor;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDefaultDarkColor() {
        return defaultDarkColor;
    }

    public void setDefaultDarkColor(int defaultDarkColor) {
        this.defaultDarkColor = defaultDarkColor;
    }

    public int getDefaultLightColor() {
        return defaultLightColor;
    }

    public void setDefaultLightColor(int defaultLightColor) {
        this.defaultLightColor = defaultLightColor;
    }
}
