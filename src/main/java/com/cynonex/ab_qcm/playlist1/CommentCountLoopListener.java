/*
 * First stage of a two-stage count of comments and replies. It sets counter[0] to the number of
 * top-level comment documents. Then, for each comment, it starts a FirestoreFetcher fetch on that
 * comment's document in the stored collection, with a CommentCountAddListener that adds the reply
 * count. The one-element int array is the mutable total that all these asynchronous callbacks
 * share.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.CollectionReference;

import app.quiz2.FirestoreFetcher;

public class CommentCountLoopListener implements OnSuccessListener<QuerySnapshot> {

    public CommentCountLoopListener(Quiz_PlayList.CommentAddedListener parent, int[] counter, CollectionReference callback)
    {
        this.owner = parent;
        this.counter = counter;
        this.parent = callback;
    }

    @Override
    public void onSuccess(QuerySnapshot qs)
    {
        QuerySnapshot commentaires = qs;
        // Assignment rather than addition, so each run of this callback restarts the total from
        // the comment count before reply counts are added.
        counter[0] = commentaires.size(); // nombre de commentaires
        // 5. Pour chaque commentaire, compter les réponses
        for ( QueryDocumentSnapshot commentDoc : commentaires )
        {
            String idCommentaire = commentDoc.getId();

            // 6. Récupérer la liste des réponses pour chaque commentaire
            FirestoreFetcher.fetchDocument(
                    -7503144822341979077L,
                    parent.document( idCommentaire )
            ).addOnSuccessListener(new CommentCountAddListener(this));
        }// fin for
    }// fin de OnSuccess de CommentCount

    public final Quiz_PlayList.CommentAddedListener owner;
    /**
     * A one-element array serves as a mutable box that this class and every
     * CommentCountAddListener it creates read and write.
     */
    public final int[] counter;
    /**
     * Despite its name, this field holds the CollectionReference passed as the constructor's third
     * argument, named callback.
     */
    public final CollectionReference parent;
}
