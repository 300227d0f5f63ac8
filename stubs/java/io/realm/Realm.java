/*
 * Stand-in for Realm 3 (not served here, and any Realm needs Android native libraries that cannot
 * load on the JVM). It keeps the objects of each class in memory for the life of the process and
 * does the calls this app makes: transactions, insert, equalTo, findFirst, findAllSorted and
 * deleteFromRealm.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Realm, objects live only in memory, in static per-class lists shared by every instance;
 * getDefaultInstance returns a new instance on every call, and close does nothing.
 */
public class Realm {

    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();

    private static boolean initialized;

    private boolean inTransaction;

    private Realm() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return new Realm();
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void close() {
    }

    public void insert(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).add(object);
    }

    /**
     * Rows are copied here, so later inserts never reach this query, unlike Realm.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : table(clazz)) {
            row.realm = this;
            rows.add(clazz.cast(row));
        }
        return new RealmQuery<>(rows);
    }

    void delete(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static List<RealmObject> table(Class<?> clazz) {
        synchronized (TABLES) {
            return TABLES.computeIfAbsent(clazz, key -> new ArrayList<>());
        }
    }
}
