/*
 * Models unit recommendation videos: each Data row has a title, book name, cover, video url,
 * author and price details, with ResponseList parameterized by Data.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class JsbUnitGuess extends ResponseList<JsbUnitGuess.Data> {

    public static class Data {
        private String id;
        private String filename;
        private String bookname;
        private String imgurl;
        private String lxyvideo;
        private String username;
        /**
         * Null when absent, so check it before reading the price fields.
         */
        private DetailsBean details;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getBookname() {
            return bookname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getLxyvideo() {
            return lxyvideo;
        }

        public String getUsername() {
            return username;
        }

        public DetailsBean getDetails() {
            return details;
        }

        /**
         * Its own class, separate from the DetailsBean classes in other models even though the
         * fields match, so it cannot be passed where those are expected.
         */
        public static class DetailsBean {
            private int is_free;
            private double jiage;

            public int getIs_free() {
                return is_free;
            }

            public double getJiage() {
                return jiage;
            }
        }
    }
}
