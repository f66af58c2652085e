// Stand-in for Firebase Authentication's FirebaseAuthException: how the in-memory FirebaseAuth reports
// the base of its failures, with an error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * Stored but never readable, since this stub lacks the library's getErrorCode().
     */
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }
}
