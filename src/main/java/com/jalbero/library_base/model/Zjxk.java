/*
 * A list response whose items are Zjxk.Data, holding an id, a title and two poster strings. There
 * are no setters, so a value missing from the parsed source simply stays null.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class Zjxk extends ResponseList<Zjxk.Data> {

    public static class Data {

        private String id;
        private String title;
        private String poster;
        private String poster2;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoster() {
            return poster;
        }

        public String getPoster2() {
            return poster2;
        }
    }
}
