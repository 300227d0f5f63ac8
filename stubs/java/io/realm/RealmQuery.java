/*
 * Stand-in for Realm 3 (not served here, and any Realm needs Android native libraries that cannot
 * load on the JVM). It keeps the objects of each class in memory for the life of the process and
 * does the calls this app makes: transactions, insert, equalTo, findFirst, findAllSorted and
 * deleteFromRealm.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Filters and sorts a fixed copy by reading declared fields through reflection; unlike Realm, its
 * results never update after later writes.
 */
public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        rows.removeIf(row -> !Objects.equals(value, valueOf(row, fieldName)));
        return this;
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(String fieldName) {
        rows.sort(Comparator.comparing(row -> (Comparable<Object>) valueOf(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder())));
        return new RealmResults<>(rows);
    }

    private static Object valueOf(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
