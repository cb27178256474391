/*
 * Stand-in for ObjectBox (io.objectbox), whose native library is not served for every machine here:
 * a store of boxes, each kept in memory and written to a JSON file of its own in the store's
 * directory after every change, so that the data outlives the app's process.
 */
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {

    private final File directory;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            box = new Box<>(entityClass, new File(directory, entityClass.getSimpleName() + ".json"));
            boxes.put(entityClass, box);
        }
        return box;
    }

    public synchronized void close() {
        boxes.clear();
    }
}
