/*
 * Stand-in for Realm 3 (not served here, and any Realm needs Android native libraries that cannot
 * load on the JVM). It keeps the objects of each class in memory for the life of the process and
 * does the calls this app makes: transactions, insert, equalTo, findFirst, findAllSorted and
 * deleteFromRealm.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Allows add and remove, unlike Realm's, which throw.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
