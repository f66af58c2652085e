// Stand-in for Cloud Firestore's CollectionReference: a collection path in the in-memory
// FirebaseFirestore; documents added here get 20-character auto ids.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document() {
        return document(Paths.autoId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, Paths.checkDocument(collectionPath + "/" + documentPath));
    }

    public Task<DocumentReference> add(Object data) {
        final DocumentReference ref = document();
        return ref.set(data).continueWith(task -> {
            task.getResult();
            return ref;
        });
    }
}
