/*
 * Handles a finished comments query. Each returned document is mapped to a Commentaire and
 * appended to the list passed in. The list is then sorted oldest first by date. Finally the
 * comment-count label on owner.cardio is set, and a new CommentaireAdapter is stored on cardio
 * only when there is at least one comment.
 */
package com.cynonex.ab_qcm;

import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

import decoding.StringDecoder;

public class CommentsQuerySuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final Cardio_034.CommentsLoader owner;
    public final List comments;

    public CommentsQuerySuccessListener(Cardio_034.CommentsLoader owner, List comments) {
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        // Appends to whatever the list already holds, because the list is not cleared here.
        for (QueryDocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
            Commentaire comment = documentSnapshot.toObject(Commentaire.class);
            comments.add(comment);
        }
        Collections.sort(comments, new CommentDateComparator(CommentsQuerySuccessListener.this));
        // With no comments, no adapter is built and cardio.adapter keeps its previous value.
        // Otherwise the label shows the adapter's count followed by a decoded suffix.
        if (comments.isEmpty()) {
            ((TextView) owner.cardio.findViewById(R.id.texte_nombre_commentaires)).setText(StringDecoder.decode(-7503002122053569477L));
        } else {
            owner.cardio.adapter = new CommentaireAdapter(owner.cardio, comments);
            ((TextView) owner.cardio.findViewById(R.id.texte_nombre_commentaires)).setText(
                    owner.cardio.adapter != null ? owner.cardio.adapter.getCount() + StringDecoder.decode(-7503002186478078917L) : StringDecoder.decode(-7503002246607621061L));
        }
    }
}
