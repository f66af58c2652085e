/*
 * Receives the top-level comments of a question and converts each one into a Commentaire. For each
 * comment it also queries that comment's reply subcollection, ordered ascending by one field.
 * Every reply query reports to a CommentsLoadListener that holds the same list, so comments and
 * replies end up together in one list that is sorted and shown each time a reply query completes.
 * The activity, list view and ids are stored for those listeners and for deletion.
 */
package app.quiz;

import android.widget.ListView;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.firestore.CollectionReference;

import decoding.StringDecoder;

// Listener pou kòmantè yo
public class CommentsQueryListener implements OnSuccessListener<QuerySnapshot> {
    public final Question_Activity activity;
    public final CollectionReference collection;
    public final ListView listView;
    public final String commentId;
    public final String parentId;

    public CommentsQueryListener(Question_Activity activity, CollectionReference collection, ListView listView, String commentId, String parentId) {
        this.activity = activity;
        this.collection = collection;
        this.listView = listView;
        this.commentId = commentId;
        this.parentId = parentId;
    }

    @Override
    public void onSuccess(QuerySnapshot replySnapshots) {

        // A fresh list is made for each result, so a new snapshot never merges with lists built
        // from earlier ones.
        List<Commentaire> comments = new ArrayList<>();
        // If the snapshot has no documents, no reply query starts and nothing is displayed or
        // toasted.
        for (QueryDocumentSnapshot replyDoc : replySnapshots) {
            Commentaire comment = replyDoc.toObject(Commentaire.class);
            comments.add(comment);

            // Pou chak kòmantè, chaje lis ki anba li
            CollectionReference commentCollection = this.collection.document(replyDoc.getId())
                    .collection(StringDecoder.decode(-7503186676798278597L));
            Query replyQuery = commentCollection.orderBy(StringDecoder.decode(-7503186711158016965L), Query.Direction.ASCENDING);
            replyQuery.get().addOnSuccessListener(new CommentsLoadListener(this, comments));
        }
            }
}
