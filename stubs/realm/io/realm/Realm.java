/*
 * Stand-in for Realm's Android database (io.realm.Realm), which is served only as a device AAR with
 * native code and a Gradle bytecode transformer. It keeps the objects of each class in memory and,
 * on every commit, writes them to a file in the app's files directory that the next start reads.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Realm {
    private static File file;
    static HashMap<String, ArrayList<RealmObject>> objects = new HashMap<>();
    private boolean closed;

    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        objects = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (HashMap<String, ArrayList<RealmObject>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return new Realm();
    }

    static List<RealmObject> of(Class<?> clazz) {
        ArrayList<RealmObject> list = objects.get(clazz.getName());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(clazz.getName(), list);
        }
        return list;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.newInstance();
            of(clazz).add(object);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }
}
