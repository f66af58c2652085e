// Stand-in for Firebase's base exception (com.google.firebase.FirebaseException); the in-memory
// Firebase stand-ins (Auth, Firestore, ...) throw its subclasses. Keeps nothing in memory.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
