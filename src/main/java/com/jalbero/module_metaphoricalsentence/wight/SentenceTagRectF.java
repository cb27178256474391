/*
 * Pairs a child's column tag, left or right, with the bounds SentencePressLinesView captured for
 * it; both fields are plain mutable holders.
 */
package com.jalbero.module_metaphoricalsentence.wight;

import android.graphics.RectF;

public class SentenceTagRectF {
    /**
     * tag 记录当前child位于左侧还是右侧
     * rectF child的位置区域
     */
    private String tag;
    private RectF rectF;
    public SentenceTagRectF(String tag, RectF rectF) {
        this.tag = tag;
        this.rectF = rectF;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }
}
