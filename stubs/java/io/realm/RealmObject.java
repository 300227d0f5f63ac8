/*
 * Stand-in for Realm 3 (not served here, and any Realm needs Android native libraries that cannot
 * load on the JVM). It keeps the objects of each class in memory for the life of the process and
 * does the calls this app makes: transactions, insert, equalTo, findFirst, findAllSorted and
 * deleteFromRealm.
 */
package io.realm;

/**
 * Deleted objects keep readable fields, unlike Realm, where reading them throws.
 */
public abstract class RealmObject {

    /** The Realm that returned this object; null while it is unmanaged. */
    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not managed by Realm.");
        }
        realm.delete(this);
        realm = null;
    }
}
