// Stand-in for Cloud Firestore's DocumentReference: a path into the in-memory FirebaseFirestore;
// reads, writes and snapshot listeners go through that shared store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return Paths.lastSegment(path);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, Paths.checkCollection(path + "/" + collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.done(snapshot());
    }

    public Task<Void> set(Object data) {
        return firestore.commit(Arrays.asList(WriteBatch.Write.set(path, data, null)));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.commit(Arrays.asList(WriteBatch.Write.set(path, data, options)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.commit(Arrays.asList(WriteBatch.Write.update(path, data)));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(WriteBatch.pairs(field, value, moreFieldsAndValues));
    }

    public Task<Void> delete() {
        return firestore.commit(Arrays.asList(WriteBatch.Write.delete(path)));
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Registration<DocumentSnapshot>(listener) {
            @Override
            DocumentSnapshot snapshot() {
                return DocumentReference.this.snapshot();
            }

            @Override
            Object state(DocumentSnapshot snapshot) {
                return snapshot.exists() ? snapshot.getData() : "missing";
            }
        });
    }

    DocumentSnapshot snapshot() {
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents.get(path);
            return new DocumentSnapshot(this, data == null ? null : (Map<String, Object>) Values.copy(data));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two references are equal here when their paths match, even if they come from different
        // instances, whereas the Firestore DocumentReference also requires the same
        // FirebaseFirestore instance.
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
