/*
 * Wraps a single-object response whose Data holds five strings and a nested DetailsBean with a
 * double jiage and an int is_free.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class XuebaDetail extends ResponseSignle<XuebaDetail.Data> {

    public static class Data {

        private String filename;
        private String zjname;
        private String shijian;
        private String neirong;
        private String xbpaper;
        private DetailsBean details;

        public String getFilename() {
            return filename;
        }

        public String getZjname() {
            return zjname;
        }

        public String getShijian() {
            return shijian;
        }

        public String getNeirong() {
            return neirong;
        }

        public String getXbpaper() {
            return xbpaper;
        }

        public DetailsBean getDetails() {
            return details;
        }

        /**
         * These two fields live only in the nested bean, so read them via getDetails(), which has
         * no default value here.
         */
        public static class DetailsBean {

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
