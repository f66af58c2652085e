// Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException: how the in-memory FirebaseAuth reports
// an email already in use.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
