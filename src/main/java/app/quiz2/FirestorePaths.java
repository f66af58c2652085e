package app.quiz2;

import com.google.firebase.firestore.FirebaseFirestore;

import decoding.StringDecoder;
import store.CommentListHolder;

public final class FirestorePaths {

    /**
     * Passes the decoded name to b, then s to p and s2 to c, in that order.
     */
    public static CommentListHolder queryDocument(long encodedName, FirebaseFirestore coll, String s, String s2) {
        return coll.b(StringDecoder.decode(encodedName))
                .p(s)
                .c(s2);
    }
}
