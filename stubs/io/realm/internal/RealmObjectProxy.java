package io.realm.internal;

/**
 * Stands in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the proxy
 * classes Realm generates for managed objects. The in-memory Realm makes no proxies.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
