package com.jalbero.library_base.box;

import android.content.Context;

import com.jalbero.library_base.model.box.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The app's one ObjectBox store. MyObjectBox (in the ObjectBox processor's form, see
 * stubs/io/objectbox) builds it from the entities in model.box.
 */
public class ObjectBox {

    private static BoxStore boxStore;

    private ObjectBox() {
    }

    /**
     * A store left open by an earlier application instance in the same process is closed first.
     */
    public static synchronized void init(Context context) {
        if (boxStore != null) {
            boxStore.close();
        }
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static BoxStore get() {
        return boxStore;
    }
}
