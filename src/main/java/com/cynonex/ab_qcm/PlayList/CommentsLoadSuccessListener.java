/*
 * Loads a query result into the shared comments list and sorts it by date. When the list is empty
 * it shows a toast; otherwise it binds a new CommentaireAdapter to holder.recyclerView. Reply and
 * like clicks from that adapter go to quizList, and delete clicks go to a CommentDeleteListener
 * that edits this same list.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.Toast;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.Collections;
import java.util.List;

public class CommentsLoadSuccessListener implements OnSuccessListener<QuerySnapshot> {
        public final List<Commentaire> comments;
        public final CommentsListHolder holder;

        public CommentsLoadSuccessListener(CommentsListHolder holder, List<Commentaire> comments) {
            this.holder = holder;
            this.comments = comments;
        }

        @Override
        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                Commentaire commentaire = doc.toObject(Commentaire.class);
                // Documents are appended to whatever the list already holds, because nothing
                // clears it first.
                comments.add(commentaire);
            }
            // Tri des commentaires par date
            Collections.sort(comments, new CommentByDateComparator(this));

            if (comments.isEmpty()) {
                // On an empty result the recycler view keeps whatever adapter it had before.
                Toast.makeText(holder.quizList, StringDecoder.decode(-7503116308054100933L), Toast.LENGTH_SHORT).show();
            } else {
                CommentaireAdapter adapter = new CommentaireAdapter(holder.quizList, comments);
                holder.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnReplyClickListener(holder.quizList);
                adapter.setLikeClickListener(holder.quizList);
                // Passing this lets the delete listener reach both holder and comments.
                adapter.setOnDeleteClickListener(new CommentDeleteListener(this, adapter));
            }
        }
    }
