package com.jalbero.module_teacher.adapter;

import com.jalbero.library_base.model.CourseWareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The book's courseware from REQUEST_ALL_KE_JIAN. ReadAloudActivity keeps a field of this type but
 * never makes one and nothing sends that event, so this only holds what the page would add; the
 * courseware rows it shows are course_ware's.
 */
public class CourseWareAdapter {

    private final List<CourseWareModel.Data> rows = new ArrayList<>();

    public void clearAll() {
        rows.clear();
    }

    public void addBean(CourseWareModel.Data bean) {
        rows.add(bean);
    }
}
