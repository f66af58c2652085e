// Stand-in for Cloud Firestore's WriteBatch: collects set/update/delete writes and applies them
// all at once to the in-memory FirebaseFirestore on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only set(ref, data) and update(ref, field, value, ...) are public, while Firestore's WriteBatch
 * also has delete, set with SetOptions and update with a Map.
 */
public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return add(Write.set(documentRef.path, data, null));
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return add(Write.update(documentRef.path, pairs(field, value, moreFieldsAndValues)));
    }

    public Task<Void> commit() {
        check();
        committed = true;
        return firestore.commit(writes);
    }

    private WriteBatch add(Write w) {
        check();
        writes.add(w);
        return this;
    }

    private void check() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    static Map<String, Object> pairs(String field, Object value, Object... more) {
        if (more.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < more.length; i += 2) {
            data.put((String) more[i], more[i + 1]);
        }
        return data;
    }

    /** One pending write of a document. */
    static final class Write {
        static final int SET = 0;
        static final int MERGE = 1;
        static final int UPDATE = 2;
        static final int DELETE = 3;

        final int kind;
        final String path;
        final Map<String, Object> data;

        private Write(int kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }

        static Write set(String path, Object data, SetOptions options) {
            return new Write(options != null && options.merge ? MERGE : SET, path, Values.normalizeMap(data));
        }

        static Write update(String path, Map<String, Object> data) {
            return new Write(UPDATE, path, Values.normalizeMap(data));
        }

        static Write delete(String path) {
            return new Write(DELETE, path, null);
        }

        void applyTo(Map<String, Map<String, Object>> documents) {
            Map<String, Object> old = documents.get(path);
            Map<String, Object> doc;
            switch (kind) {
                case SET:
                    doc = new LinkedHashMap<>();
                    Values.merge(doc, data, false);
                    break;
                case MERGE:
                    doc = old == null ? new LinkedHashMap<>() : new LinkedHashMap<>(old);
                    Values.merge(doc, data, true);
                    break;
                case UPDATE:
                    doc = new LinkedHashMap<>(old);
                    for (Map.Entry<String, Object> e : data.entrySet()) {
                        Values.setPath(doc, e.getKey(), e.getValue());
                    }
                    break;
                default:
                    documents.remove(path);
                    return;
            }
            documents.put(path, doc);
        }
    }
}
