/*
 * Models a list response of textbook units. Each Date item names its grade, its book and its unit
 * and holds a list of ChildBeanX lessons. Each lesson has its own copies of those names, adds an
 * id, a name and an order string, and may point to a LangduBean with album details. Lessons have
 * setters for most fields, so screens can edit them in place.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

/**
 * The textbook of a grade: its units (Date) and their lessons (ChildBeanX).
 * index, showTitle, showPlay and pause are list state set by the screens, not sent by the server.
 */
public class TeacherBook extends ResponseList<TeacherBook.Date> {

    public static class Date {

        private String nianji;
        private String bookname;
        private String danyuan;
        private String danyuanname;
        /**
         * Returns the held list, not a copy, so changes to its lessons are seen by every holder of
         * this Date.
         */
        private List<ChildBeanX> child;

        public String getNianji() {
            return nianji;
        }

        public String getBookname() {
            return bookname;
        }

        public String getDanyuan() {
            return danyuan;
        }

        public String getDanyuanname() {
            return danyuanname;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public static class ChildBeanX {

            private String id;
            private String kewenname;
            private String bookname;
            /**
             * xuhao is a string, so sorting lessons by it gives text order: "10" sorts before "9"
             * unless the values are first parsed to ints.
             */
            private String xuhao;
            /**
             * These share names with the parent Date's fields but are separate fields, so setting
             * one here does not change the parent.
             */
            private String nianji;
            private String danyuan;
            private String danyuanname;
            /**
             * Reached through getLangdu(). No default is assigned here, so callers reading its
             * album_id must handle it being unset.
             */
            private LangduBean langdu;
            /**
             * jjxz and jjyd are typed as Object, so callers must cast or inspect whatever value
             * arrives.
             */
            private Object jjxz;
            private Object jjyd;
            /**
             * index starts at 0 and each flag at false until a setter runs, since none of them is
             * initialized here.
             */
            private int index;
            private boolean showTitle;
            private boolean showPlay;
            private boolean pause;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getXuhao() {
                return xuhao;
            }

            public void setXuhao(String xuhao) {
                this.xuhao = xuhao;
            }

            public String getNianji() {
                return nianji;
            }

            public void setNianji(String nianji) {
                this.nianji = nianji;
            }

            public String getDanyuan() {
                return danyuan;
            }

            public void setDanyuan(String danyuan) {
                this.danyuan = danyuan;
            }

            public String getDanyuanname() {
                return danyuanname;
            }

            public void setDanyuanname(String danyuanname) {
                this.danyuanname = danyuanname;
            }

            public LangduBean getLangdu() {
                return langdu;
            }

            public Object getJjxz() {
                return jjxz;
            }

            public Object getJjyd() {
                return jjyd;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }

            public boolean isShowPlay() {
                return showPlay;
            }

            public void setShowPlay(boolean showPlay) {
                this.showPlay = showPlay;
            }

            public void setPause(boolean pause) {
                this.pause = pause;
            }

            /**
             * Read-only except admin_id, which has a setter; the other four fields have only
             * getters.
             */
            public static class LangduBean {

                private String admin_id;
                private String album_id;
                private String title;
                private String description;
                private String poster;

                public String getAdmin_id() {
                    return admin_id;
                }

                public void setAdmin_id(String admin_id) {
                    this.admin_id = admin_id;
                }

                public String getAlbum_id() {
                    return album_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getPoster() {
                    return poster;
                }
            }
        }
    }
}
