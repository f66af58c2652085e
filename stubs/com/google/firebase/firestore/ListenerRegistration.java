// Stand-in for Cloud Firestore's ListenerRegistration: what addSnapshotListener returns for a snapshot
// listener of the in-memory FirebaseFirestore (the app never removes one).
package com.google.firebase.firestore;

public interface ListenerRegistration {
}
