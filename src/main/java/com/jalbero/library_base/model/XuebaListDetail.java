/*
 * Models a list response of files. Each Data has an id, a filename, an int down and a DetailsBean
 * holding a double jiage.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class XuebaListDetail extends ResponseList<XuebaListDetail.Data> {

    public static class Data {

        private String id;
        private String filename;
        /**
         * down is an int here, while XueBaList keeps its own down as a string.
         */
        private int down;
        private DetailsBean details;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public int getDown() {
            return down;
        }

        public DetailsBean getDetails() {
            return details;
        }

        public static class DetailsBean {

            private double jiage;

            public double getJiage() {
                return jiage;
            }
        }
    }
}
