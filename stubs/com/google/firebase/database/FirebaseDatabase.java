// Stand-in for the Firebase Realtime Database SDK (not served here): a small in-memory database
// read from a JSON file; see README.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.BeanMapper;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One database whose tree comes from the JSON file named by the system property
 * "firebase.database.file" (empty when unset or missing). getInstance() reloads when the property
 * names another file. Listener callbacks are posted to the main looper.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final String file;
    private Object root;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();

    private FirebaseDatabase(String file) {
        this.file = file;
        this.root = BeanMapper.readTree(file);
    }

    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty("firebase.database.file");
        if (instance == null || !Objects.equals(file, instance.file)) {
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new SimpleEntry<>(path, listener));
        deliver(path, listener);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.remove(new SimpleEntry<>(path, listener));
    }

    synchronized void write(String path, Object value) {
        root = put(root, segments(path), 0, BeanMapper.plain(value));
        for (Map.Entry<String, ValueEventListener> e : listeners) {
            if (contains(e.getKey(), path) || contains(path, e.getKey())) {
                deliver(e.getKey(), e.getValue());
            }
        }
    }

    /** Posts the node's snapshot as it is now; later writes replace nodes, never change them. */
    private void deliver(String path, ValueEventListener listener) {
        String[] segments = segments(path);
        Object node = root;
        for (String s : segments) {
            node = node instanceof Map<?, ?> map ? map.get(s) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        Map.Entry<String, ValueEventListener> entry = new SimpleEntry<>(path, listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isListening(entry)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private synchronized boolean isListening(Map.Entry<String, ValueEventListener> entry) {
        return listeners.contains(entry);
    }

    /** A copy of node with value at segments[i..]; maps left empty are dropped. */
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        if (node instanceof Map<?, ?> old) {
            old.forEach((k, v) -> map.put((String) k, v));
        }
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) {
            map.remove(segments[i]);
        } else {
            map.put(segments[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** Whether path lies at or under ancestor. */
    private static boolean contains(String ancestor, String path) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }
}
