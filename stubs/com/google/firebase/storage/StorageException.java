// Stand-in for Cloud Storage's StorageException: how the in-memory FirebaseStorage reports a
// missing object or an unreadable upload source.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    /**
     * Kept but never exposed: this stub has no getErrorCode, which the SDK's StorageException
     * offers.
     */
    private final int errorCode;

    StorageException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
