/*
 * Models recital or theme-reading lessons, with ResponseList parameterized by Data. Each Data
 * pairs a lesson name with price details and a kejian that holds the course ware. Both nested
 * objects may be null when absent, so check them before reading price or media.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Recital (ndws) or theme-reading (ztyd) lessons: the lesson's price (details) and its course
 * ware (kejian).
 */
public class JsbNdws extends ResponseList<JsbNdws.Data> {

    public static class Data {
        private String id;
        private String kewenname;
        private DetailsBean details;
        private KejianBean kejian;

        public String getId() {
            return id;
        }

        public String getKewenname() {
            return kewenname;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public KejianBean getKejian() {
            return kejian;
        }

        public static class DetailsBean {
            /**
             * Named isFree, not is_free as in the other DetailsBean classes, so a name-based
             * mapping reads a different key here.
             */
            private int isFree;
            private double jiage;
            private String suoyouren;

            public int getIsFree() {
                return isFree;
            }

            public double getJiage() {
                return jiage;
            }

            public String getSuoyouren() {
                return suoyouren;
            }
        }

        public static class KejianBean {
            private String id;
            private String imgurl;
            /**
             * A url field kept apart from neirong; nothing here ties the two together.
             */
            private String kejianurl;
            /** Html; its first video is played. */
            private String neirong;

            public String getId() {
                return id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getKejianurl() {
                return kejianurl;
            }

            public String getNeirong() {
                return neirong;
            }
        }
    }
}
