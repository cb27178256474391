package com.jalbero.library_base.model.box;

import io.objectbox.Property;

/**
 * The properties of PolyRecords that queries name, in the form the ObjectBox processor gives them (see
 * stubs/io/objectbox).
 */
public final class PolyRecords_ {
    public static final Property<PolyRecords> is_ok = new Property<>(PolyRecords.class, "is_ok");
}
