// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a DocumentSnapshot of a document that
// exists, as found by a Query over the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
