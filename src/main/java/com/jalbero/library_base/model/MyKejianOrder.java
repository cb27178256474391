/*
 * Typed reply whose entries each wrap one nested AdderssurlBean, so every useful field sits one
 * level down and is reached through getAdderssurl().
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class MyKejianOrder extends ResponseList<MyKejianOrder.Data> {

    public static class Data {

        /**
         * Nothing here assigns adderssurl, so getAdderssurl() returns null unless it was filled
         * from outside; check for null before reading nested fields.
         */
        private AdderssurlBean adderssurl;

        public AdderssurlBean getAdderssurl() {
            return adderssurl;
        }

        /**
         * Shares id, filename, username and imgurl with Mskl and MsklDetail; sort is also a
         * String, so it must be parsed before ordering, because as text "10" sorts before "9".
         */
        public static class AdderssurlBean {

            private String id;
            private String filename;
            private String username;
            private String imgurl;
            private String sort;
            private String kejianurl;
            private String kelievideo;
            private String lxyxiezi;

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

            public String getSort() {
                return sort;
            }

            public String getKejianurl() {
                return kejianurl;
            }

            public String getKelievideo() {
                return kelievideo;
            }

            public String getLxyxiezi() {
                return lxyxiezi;
            }
        }
    }
}
