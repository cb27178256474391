/*
 * Typed reply of entries, each giving an id, a filename and an image URL as Strings; MsklDetail
 * has these same three fields and adds more.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class Mskl extends ResponseList<Mskl.Data> {

    public static class Data {

        private String id;
        private String filename;
        private String imgurl;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
