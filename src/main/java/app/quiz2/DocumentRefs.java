/*
 * Helper that returns a Firestore document reference, taking the collection name decoded from a
 * numeric id and the document id as given.
 */
package app.quiz2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class DocumentRefs {
    public static DocumentReference document(long keyId, FirebaseFirestore firestore, String documentId) {
        String key = decoding.StringDecoder.decode(keyId);
        return firestore.collection(key).document(documentId);
    }
}
