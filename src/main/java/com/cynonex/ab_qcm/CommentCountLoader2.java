/*
 * Turns a comment query result into Commentaire objects and appends them to a shared list, then
 * sorts that list by date with CommentDateOrderComparator. It then writes either an empty-state
 * text or the comment count into the owner activity's comment-count TextView. The count comes from
 * a CommentaireAdapter built over the whole list, so it includes any entries the list held before
 * this call.
 */
package com.cynonex.ab_qcm;

import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.Collections;
import java.util.List;

/* Handles the QuerySnapshot for comments and shows their count */
public class CommentCountLoader2 implements OnSuccessListener<QuerySnapshot> {
    public final Cardio_036.CommentsCounter owner;
    /**
     * The list is appended to and never cleared here. A second success on the same instance adds
     * the documents again, and the shown count grows.
     */
    public final List<Commentaire> comments;

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        /* Formatting gathered info */
        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
            // Documents are added in query order; the sort that follows reorders the whole list,
            // older entries included.
            Commentaire commentaire = document.toObject(Commentaire.class);
            comments.add(commentaire);
        }

        /* Arrange comments */
        Collections.sort(comments, new CommentDateOrderComparator(this));

        /* Inform user if no comments are available */
        if (comments.isEmpty()) {
            ((TextView) owner.activity.findViewById(R.id.texte_nombre_commentaires)).setText(StringDecoder.decode(-7503026500287941573L));
        } else {
            /* Count comments through the adapter */
            final CommentaireAdapter commentaireAdapter = new CommentaireAdapter(owner.activity, comments);
            /* Setting the comment count */
            ((TextView) owner.activity.findViewById(R.id.texte_nombre_commentaires)).setText(commentaireAdapter.getCount() + StringDecoder.decode(-7503026564712451013L));
        }
    }

    public CommentCountLoader2(final Cardio_036.CommentsCounter owner, final List<Commentaire> comments) {
        this.owner = owner;
        this.comments = comments;
    }
}
