/*
 * Stand-in for ObjectBox (io.objectbox): the entities of one class, by id, in id order.
 */
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import io.objectbox.annotation.Id;
import io.objectbox.query.QueryBuilder;

public class Box<T> {

    private static final Gson GSON = new Gson();

    private final File file;
    private final Field idField;
    private final TreeMap<Long, T> entities = new TreeMap<>();

    Box(Class<T> entityClass, File file) {
        this.file = file;
        Field id = null;
        for (Field field : entityClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Id.class)) {
                id = field;
                id.setAccessible(true);
            }
        }
        idField = id;
        if (file.exists()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                List<T> saved = GSON.fromJson(reader, TypeToken.getParameterized(List.class, entityClass).getType());
                for (T entity : saved) {
                    entities.put(idOf(entity), entity);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private long idOf(T entity) {
        try {
            return idField.getLong(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private long add(T entity) {
        long id = idOf(entity);
        if (id == 0) {
            id = entities.isEmpty() ? 1 : entities.lastKey() + 1;
            try {
                idField.setLong(entity, id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        entities.put(id, entity);
        return id;
    }

    private void save() {
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            GSON.toJson(new ArrayList<>(entities.values()), writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the entity, giving it the next free id when its id is 0; returns its id. */
    public synchronized long put(T entity) {
        long id = add(entity);
        save();
        return id;
    }

    public synchronized void put(Collection<T> list) {
        for (T entity : list) {
            add(entity);
        }
        save();
    }

    public synchronized T get(long id) {
        return entities.get(id);
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(entities.values());
    }

    /** Returns whether an entity with this id was there. */
    public synchronized boolean remove(long id) {
        boolean removed = entities.remove(id) != null;
        save();
        return removed;
    }

    public synchronized void remove(T entity) {
        remove(idOf(entity));
    }

    public synchronized void remove(Collection<T> list) {
        for (T entity : list) {
            entities.remove(idOf(entity));
        }
        save();
    }

    public synchronized void removeAll() {
        entities.clear();
        save();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
