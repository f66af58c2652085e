/*
 * Handles a Firestore query result: each document becomes a Commentaire, is appended to the shared
 * comments list, and the list is then sorted by date. It then writes a count label into the
 * texte_nombre_commentaires view of holder.quizList. That label is one fixed text when the list is
 * empty, and otherwise the number followed by a fixed suffix.
 */
package com.cynonex.ab_qcm.PlayList;

import android.widget.TextView;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import decoding.StringDecoder;

import java.util.Collections;
import java.util.List;

public class CommentCountTextListener implements OnSuccessListener<QuerySnapshot> {
        public final CommentCountHolder holder;
        public final List<Commentaire> comments;

        public CommentCountTextListener(CommentCountHolder holder, List<Commentaire> comments) {
            this.holder = holder;
            this.comments = comments;
        }

        @Override
        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                Commentaire commentaire = doc.toObject(Commentaire.class);
                // Appends rather than replaces, so items already in the passed list stay and are
                // counted too.
                comments.add(commentaire);
            }

            // Tri des commentaires par date
            Collections.sort(comments, new CommentDateSortComparator(this));

            if (comments.isEmpty()) {
                TextView countTextView = holder.quizList.findViewById(R.id.texte_nombre_commentaires);
                countTextView.setText(StringDecoder.decode(-7503116621586713541L));
            } else {
                CommentaireAdapter adapter = new CommentaireAdapter(holder.quizList, comments);
                TextView countTextView = holder.quizList.findViewById(R.id.texte_nombre_commentaires);
                int nombreCommentaires = adapter.getCount();
                // For three comments the label is 3 followed by the text StringDecoder returns for
                // this key.
                String texte = nombreCommentaires + StringDecoder.decode(-7503116686011222981L);
                countTextView.setText(texte);
            }
        }
    }
