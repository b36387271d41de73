package io.realm.exceptions;

/**
 * Stands in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown when
 * an object is created with a primary key value already stored.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
