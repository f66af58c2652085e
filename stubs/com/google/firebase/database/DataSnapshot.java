// Stand-in for the Realtime Database's DataSnapshot: a copy of one location of the in-memory
// FirebaseDatabase tree, read when the event or read happened.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    /** Child order given by a query (orderByChild), or null for key order. */
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        Object child = node instanceof TreeMap ? Nodes.get(children(), Nodes.cleanPath(path)) : null;
        return new DataSnapshot(ref.child(path), child, null);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return node instanceof TreeMap ? children().size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof TreeMap) {
            for (String key : order != null ? order : new ArrayList<>(children().keySet())) {
                out.add(new DataSnapshot(ref.child(key), children().get(key), null));
            }
        }
        return out;
    }

    public Object getValue() {
        return Nodes.toPlain(Nodes.copy(node));
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(getValue(), valueType);
    }

    /** A comparable form of the data, to tell listeners only about changes. */
    Object state() {
        return order == null ? String.valueOf(node) : order + "" + node;
    }

    @SuppressWarnings("unchecked")
    private TreeMap<String, Object> children() {
        return (TreeMap<String, Object>) node;
    }
}
