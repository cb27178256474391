/*
 * Mutable holder pairing an image url with two int colours; the no-argument constructor leaves
 * resId null and both colours 0 until the setters run.
 */
package com.jalbero.library_base.model;

/**
 * A banner image with the two colours of the gradient drawn behind it.
 */
public class GradientImageModel {

    /** Image url. */
    private String resId;
    /**
     * Plain int colours; nothing here converts hex text such as Banner's bgcolor into them.
     */
    private int defaultDarkColor;
    private int defaultLightColor;

    public GradientImageModel() {
    }

    /**
     * Dark colour is the second argument and light the third; both are ints, so swapping them
     * still compiles.
     */
    public GradientImageModel(String resId, int defaultDarkColor, int defaultLightColor) {
        this.resId = resId;
        this.defaultDarkColor = defaultDarkColor;
        this.defaultLightColor = defaultLightColor;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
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
