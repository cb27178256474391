package com.jalbero.library_base.model.box;

import io.objectbox.Property;

/**
 * The properties of SearchRecord that queries name, in the form the ObjectBox processor gives them (see
 * stubs/io/objectbox).
 */
public final class SearchRecord_ {
    public static final Property<SearchRecord> searchKey = new Property<>(SearchRecord.class, "searchKey");
    public static final Property<SearchRecord> type = new Property<>(SearchRecord.class, "type");
}
