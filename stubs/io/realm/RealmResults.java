package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stands in for Realm Java's io.realm.RealmResults: the objects a query matched, as a List.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes the matched objects from the Realm; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        Realm.checkInTransaction();
        boolean deleted = !objects.isEmpty();
        Realm.remove(objects);
        objects.clear();
        return deleted;
    }
}
