/*
 * Stand-in for ObjectBox (io.objectbox): one property of a query's results.
 */
package io.objectbox.query;

import java.util.List;

public class PropertyQuery {

    private final List<Object> values;

    PropertyQuery(List<Object> values) {
        this.values = values;
    }

    public long[] findLongs() {
        long[] longs = new long[values.size()];
        for (int i = 0; i < longs.length; i++) {
            longs[i] = ((Number) values.get(i)).longValue();
        }
        return longs;
    }
}
