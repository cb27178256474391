package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

/**
 * Essay lessons of a book, by unit (DataBean), then text (ChildBeanX), then essay (ChildBean).
 */
public class JJEssayModel extends ResponseList<JJEssayModel.DataBean> {

    public static class DataBean {
        private String id;
        private String danyuan;
        private String danyuanname;
        private List<ChildBeanX> child;

        public String getId() {
            return id;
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

        /**
         * bookId, danyuanName and showTitle are not in the JSON; the page fills them in for its
         * list (showTitle on the first text of a unit).
         */
        public static class ChildBeanX {
            private String kewenname;
            private List<ChildBean> child;
            private String bookId;
            private String danyuanName;
            private boolean showTitle;

            public String getKewenname() {
                return kewenname;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public String getBookId() {
                return bookId;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public String getDanyuanName() {
                return danyuanName;
            }

            public void setDanyuanName(String danyuanName) {
                this.danyuanName = danyuanName;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public void setShowTitle(boolean showTitle) {
                this.showTitle = showTitle;
            }

            public static class ChildBean {
                private String filename;
                /** Copied from the unit by the page. */
                private String danyuan;

                public String getFilename() {
                    return filename;
                }

                public String getDanyuan() {
                    return danyuan;
                }

                public void setDanyuan(String danyuan) {
                    this.danyuan = danyuan;
                }
            }
        }
    }
}
