// Stand-in for the Realtime Database's Query: a location in the in-memory FirebaseDatabase tree,
// optionally ordered by a child with startAt/endAt bounds; value listeners are attached here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderByChild;
    private final Object[] startAt;
    private final Object[] endAt;

    Query(FirebaseDatabase database, String path) {
        this(database, path, null, null, null);
    }

    private Query(FirebaseDatabase database, String path, String orderByChild, Object[] startAt, Object[] endAt) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public Query orderByChild(String path) {
        if (orderByChild != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        return new Query(database, this.path, Nodes.cleanPath(path), startAt, endAt);
    }

    /**
     * Calling startAt a second time just replaces the earlier bound here, while the real Query
     * throws IllegalArgumentException when startAt is called twice.
     */
    public Query startAt(String value) {
        return new Query(database, path, orderByChild, new Object[] {value}, endAt);
    }

    /**
     * A second endAt call replaces the earlier bound in this stub, whereas the real Query throws
     * IllegalArgumentException when endAt is called twice.
     */
    public Query endAt(String value) {
        return new Query(database, path, orderByChild, startAt, new Object[] {value});
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(new FirebaseDatabase.Registration(this, listener, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(new FirebaseDatabase.Registration(this, listener, true));
    }

    /** The data at this location, its children filtered and ordered as the query says. */
    DataSnapshot snapshot() {
        Object node = database.read(path);
        if (orderByChild == null || !(node instanceof TreeMap)) {
            return new DataSnapshot(new DatabaseReference(database, path), node, null);
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> children = (TreeMap<String, Object>) node;
        List<String> keys = new ArrayList<>();
        TreeMap<String, Object> kept = Nodes.newMap();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            Object v = e.getValue() instanceof TreeMap ? Nodes.get(childMap(e.getValue()), orderByChild) : null;
            if ((startAt == null || Nodes.compareValues(v, startAt[0]) >= 0) && (endAt == null || Nodes.compareValues(v, endAt[0]) <= 0)) {
                keys.add(e.getKey());
                kept.put(e.getKey(), e.getValue());
            }
        }
        keys.sort((a, b) -> {
            int c = Nodes.compareValues(Nodes.get(childMap(children.get(a)), orderByChild), Nodes.get(childMap(children.get(b)), orderByChild));
            return c != 0 ? c : Nodes.KEY_ORDER.compare(a, b);
        });
        return new DataSnapshot(new DatabaseReference(database, path), kept.isEmpty() ? null : kept, keys);
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> childMap(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : Nodes.newMap();
    }
}
