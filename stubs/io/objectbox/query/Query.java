/*
 * Stand-in for ObjectBox (io.objectbox): a built query; each find reads the box as it is then.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class Query<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions;

    Query(Box<T> box, List<Predicate<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(condition -> condition.test(entity))) {
                found.add(entity);
            }
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public PropertyQuery property(Property<T> property) {
        List<Object> values = new ArrayList<>();
        for (T entity : find()) {
            values.add(property.get(entity));
        }
        return new PropertyQuery(values);
    }
}
