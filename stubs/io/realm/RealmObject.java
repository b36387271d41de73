package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmObject, the base class of the Realm models. The
 * in-memory Realm stores the model objects themselves, so nothing is added here.
 */
public abstract class RealmObject {
}
