// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: how the in-memory FirebaseAuth reports
// a badly formatted email or a wrong password.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
