/*
 * Handles a finished query over comment documents by turning each one into a Commentaire and
 * collecting them into one list. For each comment it then starts a second query, on a
 * subcollection of that comment's document, sorted ascending by one field. Each result goes to a
 * CommentCountUpdateListener that gets this loader and the shared list.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.CollectionReference;
import decoding.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public class CommentsLoader implements OnSuccessListener {
    public final Question_Activity activity;
    public final CollectionReference firestore;


    public CommentsLoader(Question_Activity activity, CollectionReference firestore) {
        this.activity = activity;
        this.firestore = firestore;
    }

    @Override
    public void onSuccess(Object o) {
        QuerySnapshot preUpdateSnapshot = (QuerySnapshot) o;
        ArrayList<Commentaire> updatedComments = new ArrayList<>();
        // The snapshot is walked in query order, so updatedComments keeps the order the first
        // query returned.
        Iterator iterator = preUpdateSnapshot.iterator();
        while (iterator.hasNext()) {
            QueryDocumentSnapshot documentSnapshot = (QueryDocumentSnapshot) iterator.next();
            Commentaire comment = documentSnapshot.toObject(Commentaire.class);
            updatedComments.add(comment);
            String commentID = documentSnapshot.getId();
            // The document id, not a field of the Commentaire, picks the subcollection. Every
            // follow-up query gets the same updatedComments instance, which is still being filled
            // while the queries are sent.
            this.firestore.document(commentID).collection(StringDecoder.decode(-7503187097705073605L)).orderBy(StringDecoder.decode(-7503187132064811973L), Query.Direction.ASCENDING).get().addOnSuccessListener(new CommentCountUpdateListener(this, updatedComments));
        }
    }
}
