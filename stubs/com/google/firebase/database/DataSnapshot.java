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

    /** The child nodes sorted lexicographically by key; none for a leaf or missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map<?, ?> map) {
            map.forEach((k, v) -> children.add(new DataSnapshot(v)));
        }
        return children;
    }

    /** The node mapped onto type by its public setters (see BeanMapper); null for a missing node. */
    public <T> T getValue(Class<T> valueType) {
        return BeanMapper.toObject(value, valueType);
    }
}
