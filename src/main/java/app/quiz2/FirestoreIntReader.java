/*
 * Helper that reads a numeric field, named by a decoded id, from a snapshot and narrows it to int.
 */
package app.quiz2;

import decoding.StringDecoder;

public final class FirestoreIntReader {
    public static int readInt(long keyId, com.google.firebase.firestore.DocumentSnapshot snapshot) {
        String key = StringDecoder.decode(keyId);
        return snapshot.getLong(key).intValue();
    }
}
