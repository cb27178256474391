/*
 * Describes a single-object result, passed to ResponseSignle as the inner Data type, rather than a
 * list. Data groups rows two ways: kewen is a list of lists of KewenBean, and other is a flat list
 * of OtherBean. The two row classes declare the same eight fields and accessors, differing only in
 * the order of kewenname and bookname, and neither holds any logic.
 */
package com.jalbero.library_base.model.search;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

public class SearchJJWrite extends ResponseSignle<SearchJJWrite.Data>{

    /**
     * Data is a non-static inner class, and KewenBean and OtherBean are inner classes of Data, so
     * creating a row with new needs a Data, which in turn needs a SearchJJWrite.
     */
    public class Data {
        /**
         * Two levels of nesting: the outer list holds groups and each inner list holds KewenBean
         * rows, so a reader must loop twice and handle a null or empty inner list.
         */
        private List<List<KewenBean>> kewen;
        private List<OtherBean> other;

        /**
         * Returns the stored list reference itself, so changes a caller makes to it, or to its
         * inner lists, change this Data too; the same holds for getOther.
         */
        public List<List<KewenBean>> getKewen() {
            return kewen;
        }

        public void setKewen(List<List<KewenBean>> kewen) {
            this.kewen = kewen;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        /**
         * OtherBean has the same fields and accessor names as KewenBean but is a separate type, so
         * neither can be passed where the other is expected.
         */
        public class OtherBean {

            private String id;
            private String filename;
            /**
             * kexin is typed Object in both row classes, so its runtime type must be checked
             * before use.
             */
            private Object kexin;
            private String kewen_id;
            private String kewenname;
            private String bookname;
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

            public String getKewenname() {
                return kewenname;
            }

            public void setKewenname(String kewenname) {
                this.kewenname = kewenname;
            }

            public String getBookname() {
                return bookname;
            }

            public void setBookname(String bookname) {
                this.bookname = bookname;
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

        /**
         * Rows of the nested kewen lists; every field starts as null until set.
         */
        public class KewenBean {

            private String id;
            private String filename;
            private Object kexin;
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

            public String getKewenname() {
                return kewenname;
            }

            public void setKewenname(String kewenname) {
                this.kewenname = kewenname;
            }

            public String getBookname() {
                return bookname;
            }

            public void setBookname(String bookname) {
                this.bookname = bookname;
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
}
