/*
 * Starts a read of every document in a subcollection of ref whose name is decoded from seed; the
 * returned Task completes with the QuerySnapshot.
 */
package app.quiz2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;

public final class FirestoreFetcher {
    public static Task<QuerySnapshot> fetchDocument(long seed, com.google.firebase.firestore.DocumentReference ref) {
        return ref.collection(decoding.StringDecoder.decode(seed)).get();
    }
}
