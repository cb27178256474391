/*
 * Holds one line of the matching view: a fixed start point, plus an end point and two child
 * indexes that can change after construction. The two-argument constructor leaves the end at 0, 0,
 * and both indexes stay 0 until their setters are called.
 */
package com.jalbero.module_metaphoricalsentence.wight;

/**
 * One line of the matching view: its two end points and the indexes of the children it joins.
 */
public class SentenceLinePoints {
    private final float startX;
    private final float startY;
    /**
     * Not final: the setters move the end point after construction.
     */
    private float endX;
    private float endY;
    /**
     * 0 until setStartIndex is called, so 0 also stands for an index that was never set.
     */
    private int startIndex;
    private int endIndex;

    public SentenceLinePoints(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
    }

    public SentenceLinePoints(float startX, float startY, float endX, float endY) {
        this(startX, startY);
        this.endX = endX;
        this.endY = endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
