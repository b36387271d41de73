package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmConfiguration. The in-memory Realm has no file, so no
 * schema to migrate: the builder's options change nothing.
 */
public class RealmConfiguration {

    RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
