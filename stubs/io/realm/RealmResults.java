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

    /** The highest value of a numeric field over the matched objects, or null when they hold none. */
    public Number max(String fieldName) {
        Number max = null;
        for (E object : objects) {
            Object value = Realm.fieldValue(object, fieldName);
            if (value instanceof Number && (max == null || ((Number) value).doubleValue() > max.doubleValue())) {
                max = (Number) value;
            }
        }
        return max;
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
