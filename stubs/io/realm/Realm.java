package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for Realm Java's io.realm.Realm, which needs Android's native library and Realm's
 * bytecode transformer and so cannot run here. One process holds one in-memory Realm: the model
 * objects themselves are kept per class, and reads return those same objects. Writes are allowed
 * only inside a write transaction; one thread at a time holds it. As in Realm, each thread's
 * instance counts its getDefaultInstance calls; close takes one back, and at none it is closed.
 */
public class Realm {

    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();
    /**
     * Every thread gets this one object from getDefaultInstance, and only the open count is kept
     * per thread; Realm instead gives each thread its own instance and throws when an instance is
     * used from a thread other than the one that opened it.
     */
    private static final Realm instance = new Realm();
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Thread, Integer> openCounts = new ConcurrentHashMap<>();
    /** Each stored object's field values and each table's rows as at beginTransaction, for cancelTransaction. */
    private static final Map<Object, List<Object>> savedValues = new IdentityHashMap<>();
    private static final Map<Class<?>, List<Object>> savedTables = new HashMap<>();

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        openCounts.merge(Thread.currentThread(), 1, Integer::sum);
        return instance;
    }

    public void close() {
        openCounts.computeIfPresent(Thread.currentThread(), (thread, count) -> count > 1 ? count - 1 : null);
    }

    public boolean isClosed() {
        return !openCounts.containsKey(Thread.currentThread());
    }

    private void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    /** A detached copy of a stored object: later changes to either leave the other as it is. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) newObject(object.getClass());
        // Each field is copied by reference, so a linked object or list stays shared with the
        // stored object; Realm also copies linked objects, and it rejects an object that it does
        // not manage.
        for (Field field : fields(object.getClass())) {
            set(copy, field, get(object, field));
        }
        return copy;
    }

    public void beginTransaction() {
        checkOpen();
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (tables) {
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object stored : table.getValue()) {
                    List<Object> values = new ArrayList<>();
                    for (Field field : fields(stored.getClass())) {
                        values.add(get(stored, field));
                    }
                    savedValues.put(stored, values);
                }
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Undoes every change made since beginTransaction: rows added or removed and fields set. */
    public void cancelTransaction() {
        checkInTransaction();
        synchronized (tables) {
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, List<Object>> saved : savedValues.entrySet()) {
                List<Field> fields = fields(saved.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(saved.getKey(), fields.get(i), saved.getValue().get(i));
                }
            }
        }
        endTransaction();
    }

    private static void endTransaction() {
        synchronized (tables) {
            savedTables.clear();
            savedValues.clear();
        }
        writeLock.unlock();
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        // No primary key check is made here; Realm refuses this overload for a class that has a
        // primary key and asks for createObject(Class, Object) instead.
        checkInTransaction();
        E object = newObject(clazz);
        synchronized (tables) {
            table(clazz).add(object);
        }
        return object;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key.");
        }
        synchronized (tables) {
            for (Object stored : table(clazz)) {
                if (valuesEqual(get(stored, key), primaryKeyValue)) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
                }
            }
            E object = newObject(clazz);
            set(object, key, primaryKeyValue);
            table(clazz).add(object);
            return object;
        }
    }

    /** Stores the object, or, when an object with its primary key is stored, copies its fields into that one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // When no stored row matches, the passed object itself is stored and returned, and a class
        // without a primary key is simply added; Realm stores a managed copy and returns that
        // copy, and it rejects a class without a primary key. A null object fails on getClass
        // here, while Realm throws IllegalArgumentException.
        Field key = primaryKey(object.getClass());
        synchronized (tables) {
            List<Object> table = table(object.getClass());
            for (Object stored : table) {
                if (stored == object) {
                    return object;
                }
            }
            if (key != null) {
                for (Object stored : table) {
                    if (valuesEqual(get(stored, key), get(object, key))) {
                        for (Field field : fields(object.getClass())) {
                            set(stored, field, get(object, field));
                        }
                        return (E) stored;
                    }
                }
            }
            table.add(object);
            return object;
        }
    }

    // ---- store helpers shared with RealmQuery and RealmResults ----

    static void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static List<Object> snapshot(Class<?> clazz) {
        synchronized (tables) {
            return new ArrayList<>(table(clazz));
        }
    }

    static void remove(List<?> objects) {
        synchronized (tables) {
            for (Object object : objects) {
                List<Object> table = table(object.getClass());
                for (int i = table.size() - 1; i >= 0; i--) {
                    if (table.get(i) == object) {
                        table.remove(i);
                    }
                }
            }
        }
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(object, field);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName(), e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
