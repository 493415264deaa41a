/*
 * Stand-in for Realm's configuration (io.realm.RealmConfiguration): the stand-in has one store and
 * no schema versions, so there is nothing to configure. See Realm.java.
 */
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
