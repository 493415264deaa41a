/*
 * Stand-in for Realm's query (io.realm.RealmQuery): only findFirst over the stored objects of one
 * class. See Realm.java.
 */
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public E findFirst() {
        List<RealmObject> list = Realm.of(clazz);
        return list.isEmpty() ? null : clazz.cast(list.get(0));
    }
}
