/*
 * List response where each Data entry gives a course ware's id, names, image url and download
 * count, all as Strings.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Course wares of one grade.
 */
public class CourseList extends ResponseList<CourseList.Data> {

    public static class Data {
        private String id;
        private String filename;
        private String zjname;
        private String imgurl;
        /** Download count. */
        private String viewuser;

        public String getId() {
            return id;
        }

        public String getFilename() {
            return filename;
        }

        public String getZjname() {
            return zjname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getViewuser() {
            return viewuser;
        }
    }
}
