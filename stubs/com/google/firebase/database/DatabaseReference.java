// Stand-in for the Firebase Realtime Database SDK (not served here): a path in the in-memory
// database; see README.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The reference at the relative path, which may contain '/'. */
    public DatabaseReference child(String pathString) {
        StringBuilder b = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                b.append(b.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new DatabaseReference(database, b.toString());
    }

    /**
     * Delivers this node's snapshot on the main looper now, and again after every write at, under
     * or above this node.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops the listener's callbacks here, those already posted included. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /**
     * Writes value here (null removes the node): a String, Number, Boolean, Map, List, JSONObject,
     * JSONArray or bean (read through its getters). Plays the database console's part.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
