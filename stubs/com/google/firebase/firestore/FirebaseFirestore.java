// Stand-in for the Cloud Firestore SDK (not served here): read-only collections held in memory,
// read from a JSON file; see README.
package com.google.firebase.firestore;

import com.google.firebase.BeanMapper;
import java.io.File;
import java.util.Map;
import java.util.Objects;

/**
 * Collections from the JSON file named by the system property "firebase.firestore.file", shaped
 * {"collection": {"document id": {"field": value}}} (none when unset). A named file that is missing
 * stands for an unreachable server: every query fails. getInstance() reloads when the property
 * names another file.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final String file;
    private final Map<String, Object> collections;

    private FirebaseFirestore(String file) {
        this.file = file;
        this.collections = file == null || new File(file).isFile() ? BeanMapper.readTree(file) : null;
    }

    public static synchronized FirebaseFirestore getInstance() {
        String file = System.getProperty("firebase.firestore.file");
        if (instance == null || !Objects.equals(file, instance.file)) {
            instance = new FirebaseFirestore(file);
        }
        return instance;
    }

    /** All documents of the collection, ordered by document id. */
    @SuppressWarnings("unchecked")
    public Query collection(String collectionPath) {
        if (collections == null) {
            return new Query(null, null, Query.Direction.ASCENDING, null, -1);
        }
        Object documents = collections.get(collectionPath);
        return new Query(documents instanceof Map ? (Map<String, Object>) documents : Map.of(), null,
                Query.Direction.ASCENDING, null, -1);
    }
}
