/*
 * Stand-in for ObjectBox (io.objectbox): builds the store in the app's files directory.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;

public class BoxStoreBuilder {

    private File directory;

    public BoxStoreBuilder androidContext(Context context) {
        directory = new File(context.getFilesDir(), "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(directory);
    }
}
