/*
 * Describes a list-shaped result whose elements are the inner Data rows, given to ResponseList as
 * its type argument. Each row has the same eight fields as the rows in SearchJJRead plus lxygroup,
 * all exposed through plain getters and setters with no logic.
 */
package com.jalbero.library_base.model.search;

import com.jalbero.library_base.bean.ResponseList;

public class SearchJJEssay extends ResponseList<SearchJJEssay.Data> {


    /**
     * Non-static inner class: each Data holds a reference to an enclosing SearchJJEssay, so
     * constructing one directly requires that outer instance.
     */
    public class Data{

        private String id;
        private String filename;
        /**
         * kexin is typed Object rather than String, so it holds whatever value it is given and
         * callers must check its runtime type before casting.
         */
        private Object kexin;
        private String kewen_id;
        private String bookname;
        private String kewenname;
        private String nianji;
        private String danyuanname;
        /**
         * lxygroup is the one field that the rows of SearchJJRead lack.
         */
        private String lxygroup;

        public String getLxygroup() {
            return lxygroup;
        }

        public void setLxygroup(String lxygroup) {
            this.lxygroup = lxygroup;
        }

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

        public Object getKexin() {
            return kexin;
        }

        public void setKexin(Object kexin) {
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
