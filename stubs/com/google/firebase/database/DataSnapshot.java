// Stand-in for the Firebase Realtime Database SDK (not served here): an immutable view of one node
// of the in-memory database; see README.
package com.google.firebase.database;

import com.google.firebase.BeanMapper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The child nodes in key order: keys that parse as 32-bit integers first, numerically, then the
     * others lexicographically; none for a leaf or missing node.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map<?, ?> map) {
            map.keySet().stream().map(String.class::cast).sorted(DataSnapshot::compareKeys)
                    .forEach(k -> children.add(new DataSnapshot(map.get(k))));
        }
        return children;
    }

    private static int compareKeys(String a, String b) {
        Integer x = integerKey(a);
        Integer y = integerKey(b);
        if (x != null && y != null) {
            return Integer.compare(x, y);
        }
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    }

    private static Integer integerKey(String key) {
        try {
            return key.matches("-?(0|[1-9][0-9]*)") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The node mapped onto type by its public setters (see BeanMapper); null for a missing node. */
    public <T> T getValue(Class<T> valueType) {
        return BeanMapper.toObject(value, valueType);
    }
}
