/*
 * Holds a course id and an in-order list of question beans; addTest appends, duplicates included,
 * and nothing here reads the list back out.
 */
package com.jalbero.library_base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions practised in the current course.
 */
public class CourseTest {

    private String courseId;
    private List<Practice.DataBean.QuestionBean> tests = new ArrayList<>();

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void addTest(Practice.DataBean.QuestionBean test) {
        tests.add(test);
    }
}
