/*
 * Wraps a list response whose items are Zjjz.Data, six String fields with getters only. Nothing in
 * the class assigns them, so each one stays null unless a reflection-based parser fills it from a
 * matching key.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class Zjjz extends ResponseList<Zjjz.Data> {

    public static class Data {

        private String id;
        private String filename;
        private String username;
        private String imgurl;
        private String dianji;
        private String jiage;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getUsername() {
            return username;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getDianji() {
            return dianji;
        }

        public String getJiage() {
            return jiage;
        }
    }
}
