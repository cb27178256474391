/*
 * Models reading-lesson videos: each Date row carries a title, an author, a cover image, a video
 * url and price details, with ResponseList parameterized by Date.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JJReadModel extends ResponseList<JJReadModel.Date> {

    /**
     * This nested Date shadows java.util.Date inside JJReadModel, so refer to the JDK class by its
     * full name here.
     */
    public static class Date {
        private String id;
        private String filename;
        private String username;
        private String imgurl;
        private String lxyvideo;
        private DetailsBean details;

        public String getFilename() {
            return filename;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLxyvideo() {
            return lxyvideo;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public static class DetailsBean {
            /**
             * jiage is a double and is_free an int flag, so absent values read as 0.0 and 0.
             */
            private double jiage;
            private int is_free;

            public double getJiage() {
                return jiage;
            }

            public int getIs_free() {
                return is_free;
            }
        }
    }
}
