/*
 * Single-object reply with one Data record made of seven String fields, a double jiage and an int
 * is_free.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class MsklDetail extends ResponseSignle<MsklDetail.Data> {

    public static class Data {

        private String id;
        private String filename;
        private String bookname;
        private String username;
        private String imgurl;
        private String kejianurl;
        private String kelievideo;
        /**
         * jiage is a double here, while OrderDetail and OrderList hold jiage as a String, so
         * matching the same value across them needs parsing.
         */
        private double jiage;
        /**
         * is_free is an int and reads 0 when never assigned, so a missing value cannot be told
         * apart from an explicit 0.
         */
        private int is_free;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getBookname() {
            return bookname;
        }

        public String getUsername() {
            return username;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getKejianurl() {
            return kejianurl;
        }

        public String getKelievideo() {
            return kelievideo;
        }

        public double getJiage() {
            return jiage;
        }

        public int getIs_free() {
            return is_free;
        }
    }
}
