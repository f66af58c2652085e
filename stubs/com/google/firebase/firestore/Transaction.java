// Stand-in for Cloud Firestore's Transaction: reads documents of the in-memory FirebaseFirestore and
// collects set writes, which FirebaseFirestore.runTransaction applies at once when its function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Only get and plain set exist here, and a get after a set is allowed, which Firestore rejects.
 */
public class Transaction {
    final List<WriteBatch.Write> writes = new ArrayList<>();

    Transaction() {
    }

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.snapshot();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        writes.add(WriteBatch.Write.set(documentRef.path, data, null));
        return this;
    }
}
