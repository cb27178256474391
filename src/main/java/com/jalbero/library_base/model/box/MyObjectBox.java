package com.jalbero.library_base.model.box;

import io.objectbox.BoxStoreBuilder;

/**
 * The store's builder, in the form the ObjectBox processor gives it (see stubs/io/objectbox).
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        return new BoxStoreBuilder();
    }
}
