/*
 * List response whose Data entry declares no fields, so each entry carries nothing readable here.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class CourseWareModel extends ResponseList<CourseWareModel.Data> {

    public static class Data {
    }
}
