/*
 * Describes a list-shaped result whose elements are the inner Data rows, given to ResponseList as
 * its type argument. Each row has eight string fields with plain getters and setters, no defaults
 * and no checks, so an unset field stays null.
 */
package com.jalbero.library_base.model.search;

import com.jalbero.library_base.bean.ResponseList;

public class SearchKJ extends ResponseList<SearchKJ.Data> {


    /**
     * Non-static inner class: creating a Data with new requires an enclosing SearchKJ instance.
     */
    public class Data {

        private String id;
        private String filename;
        /**
         * Here kexin is a String, while the rows in SearchJJRead, SearchJJEssay and SearchJJWrite
         * type the same name as Object, so code moving values between them needs a conversion.
         */
        private String kexin;
        private String kewen_id;
        private String bookname;
        private String kewenname;
        private String nianji;
        private String danyuanname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getKexin() {
            return kexin;
        }

        public void setKexin(String kexin) {
            this.kexin = kexin;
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
    }
}
