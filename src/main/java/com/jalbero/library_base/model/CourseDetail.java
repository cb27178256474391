package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Pages of one course ware, one image each.
 */
public class CourseDetail extends ResponseList<CourseDetail.Data> {

    public static class Data {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
