// Stand-in for Cloud Firestore's FirebaseFirestoreException: how the in-memory FirebaseFirestore
// reports a failed operation (e.g. NOT_FOUND when updating a missing document).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Only NOT_FOUND exists, and there is no getCode(), unlike Firestore.
     */
    public enum Code {
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }
}
