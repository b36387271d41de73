package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Realm Java's io.realm.RealmQuery: conditions on fields, read by name from the
 * stored model objects, matched over the in-memory Realm's objects of one class.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (Object object : Realm.snapshot(clazz)) {
            boolean match = true;
            for (int i = 0; i < fieldNames.size() && match; i++) {
                match = Realm.valuesEqual(Realm.fieldValue(object, fieldNames.get(i)), values.get(i));
            }
            if (match) {
                result.add(clazz.cast(object));
            }
        }
        return result;
    }
}
