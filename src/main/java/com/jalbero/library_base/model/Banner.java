package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class Banner extends ResponseList<Banner.Data> {

    public static class Data {
        private String ad_image;
        private String ad_link;
        /** Light and dark colour of the banner's background, e.g. "#FFAA00". */
        private String bgcolor;
        private String bgcolor1;
        /** 1 opens ad_link as a web page; otherwise ad_link names a page in the app. */
        private int type;

        public String getAd_image() {
            return ad_image;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getBgcolor1() {
            return bgcolor1;
        }

        public int getType() {
            return type;
        }
    }
}
