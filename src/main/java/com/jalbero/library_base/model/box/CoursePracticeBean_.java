package com.jalbero.library_base.model.box;

import io.objectbox.Property;

/**
 * The properties of CoursePracticeBean that queries name, in the form the ObjectBox processor gives them (see
 * stubs/io/objectbox).
 */
public final class CoursePracticeBean_ {
    public static final Property<CoursePracticeBean> course_id = new Property<>(CoursePracticeBean.class, "course_id");
}
