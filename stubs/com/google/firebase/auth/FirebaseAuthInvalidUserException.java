// Stand-in for Firebase Authentication's FirebaseAuthInvalidUserException: how the in-memory FirebaseAuth reports
// an unknown or deleted user.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
