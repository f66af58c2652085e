// Stand-in for Cloud Firestore's ListenerRegistration: what addSnapshotListener returns for a snapshot
// listener of the in-memory FirebaseFirestore; remove() stops its events.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
