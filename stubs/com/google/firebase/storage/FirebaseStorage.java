// Stand-in for Cloud Storage for Firebase (FirebaseStorage): one in-memory bucket shared by the
// whole process, holding the uploaded bytes by path (path -> bytes and download token).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();
    static final String BUCKET = "stand-in.appspot.com";

    /** Object path -> its bytes. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Object path -> the token of its download URL. */
    final Map<String, String> tokens = new HashMap<>();

    /**
     * Needs no FirebaseApp, unlike the SDK, whose getInstance throws IllegalStateException when
     * the default app is not initialized.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
