// Stand-in for the Cloud Firestore SDK (not served here): one document of an in-memory collection;
// see README.
package com.google.firebase.firestore;

import com.google.firebase.BeanMapper;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** The fields mapped onto valueType by its public setters (see BeanMapper). */
    public <T> T toObject(Class<T> valueType) {
        return BeanMapper.toObject(data, valueType);
    }

    Map<String, Object> data() {
        return data;
    }
}
