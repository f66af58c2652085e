package app.quiz2;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import decoding.StringDecoder;

public final class FirestorePaths {

    /**
     * The collection named by s2 inside document s of the top-level collection whose name is
     * decoded from encodedName.
     */
    public static CollectionReference queryDocument(long encodedName, FirebaseFirestore coll, String s, String s2) {
        return coll.collection(StringDecoder.decode(encodedName))
                .document(s)
                .collection(s2);
    }
}
