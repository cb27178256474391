/*
 * Stand-in for ObjectBox (io.objectbox): one field of an entity, as the meta classes (X_) name it.
 */
package io.objectbox;

import java.lang.reflect.Field;

public class Property<ENTITY> {

    final Field field;

    public Property(Class<ENTITY> entity, String name) {
        try {
            field = entity.getDeclaredField(name);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Object get(ENTITY entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
