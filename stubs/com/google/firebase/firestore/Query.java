// Stand-in for the Cloud Firestore SDK (not served here): an immutable query over one in-memory
// collection; see README.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    /** Null when the server is unreachable. */
    private final Map<String, Object> documents;
    private final String field;
    private final Direction direction;
    private final DocumentSnapshot after;
    private final long limit;

    Query(Map<String, Object> documents, String field, Direction direction, DocumentSnapshot after, long limit) {
        this.documents = documents;
        this.field = field;
        this.direction = direction;
        this.after = after;
        this.limit = limit;
    }

    /**
     * Orders by the field's value, then by document id, both in direction, leaving out documents
     * without the field; replaces any earlier order.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(documents, field, direction, after, limit);
    }

    /** Keeps only documents after the snapshot's position in this order; null means no cursor. */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(documents, field, direction, snapshot, limit);
    }

    public Query limit(long limit) {
        return new Query(documents, field, direction, after, limit);
    }

    /** Runs the query now; the task's listeners get the result or the failure on the main looper. */
    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> get() {
        if (documents == null) {
            return new Task<>(null, new IllegalStateException("Firestore is unreachable"));
        }
        List<DocumentSnapshot> result = new ArrayList<>();
        documents.forEach((id, data) ->
                result.add(new DocumentSnapshot(id, data instanceof Map ? (Map<String, Object>) data : Map.of())));
        result.removeIf(d -> field != null && !d.data().containsKey(field));
        result.sort(this::compare);
        if (after != null) {
            result.removeIf(d -> compare(d, after) <= 0);
        }
        List<DocumentSnapshot> page = limit >= 0 && result.size() > limit ? result.subList(0, (int) limit) : result;
        return new Task<>(new QuerySnapshot(new ArrayList<>(page)), null);
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        int c = field == null ? 0 : compareValues(a.data().get(field), b.data().get(field));
        if (c == 0) {
            c = a.getId().compareTo(b.getId());
        }
        return direction == Direction.DESCENDING ? -c : c;
    }

    /** Missing values first, then booleans, numbers (numerically), strings (lexically), others. */
    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) {
            return c;
        }
        if (a instanceof Boolean x) {
            return x.compareTo((Boolean) b);
        }
        if (a instanceof Number x) {
            return Double.compare(x.doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String x) {
            return x.compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
