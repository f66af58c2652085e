package com.cynonex.ab_qcm;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.Collections;
import java.util.List;

/* Handles the QuerySnapshot of comments */
public class CommentListLoader implements OnSuccessListener<QuerySnapshot> {
    /**
     * Turns query results into Commentaire objects, sorts them by date and binds them to the list
     * view.
     */
    public final Cardio_036.CommentsLoader owner;
    /**
     * New entries are appended to this list. A list passed in non-empty keeps its old comments
     * next to the new ones.
     */
    public final List<Commentaire> comments;

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        /* Formatting gathered data using model Commentaire */
        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
            Commentaire commentaire = document.toObject(Commentaire.class);
            comments.add(commentaire);
        }
        /* Organizing comments according to their respective dates */
        Collections.sort(comments, new CommentDateComparator2(this));
        /* Informing user if no comments available */
        if (comments.isEmpty()) {
            Context applicationContext = owner.activity;
            CharSequence text = StringDecoder.decode(-7503026186755328965L);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(applicationContext, text, duration);
            toast.show();
        } else {
            /* Association of adapter with the list view */
            final CommentaireAdapter commentaireAdapter = new CommentaireAdapter(owner.activity, comments);
            /* Setting adapter to the list view */
            owner.listView.setAdapter(commentaireAdapter);
            /* Refresh adapter */
            commentaireAdapter.notifyDataSetChanged();
            /* Setting the option to reply comments */
            commentaireAdapter.setOnReplyClickListener(owner.activity);
            /* Setting the like listener */
            commentaireAdapter.setLikeClickListener(owner.activity);
            /* Setting the option of comments removal */
            commentaireAdapter.setOnDeleteClickListener(new CommentDeleteHandler(this, commentaireAdapter));
        }
    }

    public CommentListLoader(final Cardio_036.CommentsLoader owner, final List<Commentaire> comments) {
        this.owner = owner;
        this.comments = comments;
    }
}
