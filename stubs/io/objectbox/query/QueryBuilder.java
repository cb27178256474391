/*
 * Stand-in for ObjectBox (io.objectbox): conditions of a query, all of which must hold. As in
 * ObjectBox 2.x, string conditions ignore case.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(entity -> value.equalsIgnoreCase((String) property.get(entity)));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(entity -> ((Number) property.get(entity)).longValue() == value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(entity -> (Boolean) property.get(entity) == value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, conditions);
    }
}
