/*
 * Models a list response of Data items, each with a book name, nianji, view and down, all strings.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class XueBaList extends ResponseList<XueBaList.Data> {

    public static class Data {

        private String bookname;
        private String nianji;
        private String view;
        /**
         * view and down are strings, so parse them before comparing counts.
         */
        private String down;

        public String getBookname() {
            return bookname;
        }

        public String getNianji() {
            return nianji;
        }

        public String getView() {
            return view;
        }

        public String getDown() {
            return down;
        }
    }
}
