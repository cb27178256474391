package com.jalbero.library_base.model.box;

import io.objectbox.Property;

/**
 * The properties of DownLoadRecord that queries name, in the form the ObjectBox processor gives them (see
 * stubs/io/objectbox).
 */
public final class DownLoadRecord_ {
    public static final Property<DownLoadRecord> deleteStatus = new Property<>(DownLoadRecord.class, "deleteStatus");
    public static final Property<DownLoadRecord> filePath = new Property<>(DownLoadRecord.class, "filePath");
}
