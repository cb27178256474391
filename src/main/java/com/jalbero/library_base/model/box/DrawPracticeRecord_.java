package com.jalbero.library_base.model.box;

import io.objectbox.Property;

/**
 * The properties of DrawPracticeRecord that queries name, in the form the ObjectBox processor gives them (see
 * stubs/io/objectbox).
 */
public final class DrawPracticeRecord_ {
    public static final Property<DrawPracticeRecord> id = new Property<>(DrawPracticeRecord.class, "id");
    public static final Property<DrawPracticeRecord> isTrue = new Property<>(DrawPracticeRecord.class, "isTrue");
}
