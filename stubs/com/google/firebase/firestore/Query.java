// Stand-in for Cloud Firestore's Query: filters, orderings and a limit evaluated over the
// documents of one collection in the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only whereEqualTo, orderBy and limit exist; Firestore's Query also has range and array filters,
 * cursors and limitToLast.
 */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, Values.normalize(value)});
        return new Query(firestore, collectionPath, f, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, o, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.done(snapshot());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Registration<QuerySnapshot>(listener) {
            @Override
            QuerySnapshot snapshot() {
                return Query.this.snapshot();
            }

            @Override
            Object state(QuerySnapshot snapshot) {
                List<Object> state = new ArrayList<>();
                for (DocumentSnapshot d : snapshot) {
                    state.add(d.getId());
                    state.add(d.getData());
                }
                return state;
            }
        });
    }

    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (firestore) {
            String prefix = collectionPath + "/";
            for (Map.Entry<String, Map<String, Object>> e : firestore.documents.tailMap(prefix).entrySet()) {
                if (!e.getKey().startsWith(prefix)) {
                    break;
                }
                if (e.getKey().indexOf('/', prefix.length()) < 0 && matches(e.getValue())) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = (Map<String, Object>) Values.copy(e.getValue());
                    result.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), data));
                }
            }
        }
        Collections.sort(result, (a, b) -> {
            for (Object[] o : orders) {
                int c = Values.compare(a.get((String) o[0]), b.get((String) o[0]));
                if (c != 0) {
                    return o[1] == Direction.DESCENDING ? -c : c;
                }
            }
            int c = a.getId().compareTo(b.getId());
            return !orders.isEmpty() && orders.get(orders.size() - 1)[1] == Direction.DESCENDING ? -c : c;
        });
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, result);
    }

    private boolean matches(Map<String, Object> doc) {
        for (Object[] f : filters) {
            String field = (String) f[0];
            if (!Values.hasPath(doc, field) || Values.compare(Values.getPath(doc, field), f[1]) != 0) {
                return false;
            }
        }
        for (Object[] o : orders) {
            if (!Values.hasPath(doc, (String) o[0])) {
                return false;
            }
        }
        return true;
    }
}
