/*
 * Stand-in for Realm's model base class (io.realm.RealmObject): stored objects are serialized into
 * the file that Realm.java keeps. See Realm.java.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {

    public void deleteFromRealm() {
        Realm.of(getClass()).remove(this);
    }
}
