/*
 * Holds banner indicator settings. Its nested Margins type keeps four public, mutable pixel
 * margins, which the constructor fills in left, top, right, bottom order.
 */
package com.jalbero.library_res.banner.config;

public class IndicatorConfig {

    /**
     * Indicator margins in pixels.
     */
    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
