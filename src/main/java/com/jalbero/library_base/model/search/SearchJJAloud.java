/*
 * Describes a list-shaped result whose element type is the inner Data class, passed as the type
 * argument to ResponseList. Data is a bag of nine string fields with matching getters and setters
 * and no logic; nothing is parsed or validated here, so every field keeps whatever string it is
 * given, or null if never set.
 */
package com.jalbero.library_base.model.search;

import com.jalbero.library_base.bean.ResponseList;

public class SearchJJAloud extends ResponseList<SearchJJAloud.Data> {

    /**
     * Data is a non-static inner class, so each instance carries a reference to an enclosing
     * SearchJJAloud and new Data() needs one in scope.
     */
    public class Data{

        private String id;
        private String title;
        private String author;
        private String kewen_id;
        private String bookname;
        private String kewenname;
        private String nianji;
        private String danyuanname;
        /**
         * Unlike the other search rows in this package, this one carries album_id, the same key
         * name BuyVideoLesson holds.
         */
        private String album_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getKewen_id() {
            return kewen_id;
        }

        public void setKewen_id(String kewen_id) {
            this.kewen_id = kewen_id;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getKewenname() {
            return kewenname;
        }

        public void setKewenname(String kewenname) {
            this.kewenname = kewenname;
        }

        public String getNianji() {
            return nianji;
        }

        public void setNianji(String nianji) {
            this.nianji = nianji;
        }

        public String getDanyuanname() {
            return danyuanname;
        }

        public void setDanyuanname(String danyuanname) {
            this.danyuanname = danyuanname;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }
    }
}
