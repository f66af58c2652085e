/*
 * Runs the same delete flow as CommentDeleteAdapterListener. It reaches quizList and the keys
 * through the owning CommentsLoadSuccessListener and refreshes the adapter it was given.
 */
package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;

public class CommentDeleteListener implements CommentaireAdapter.DeleteClickListener {
            public final CommentaireAdapter adapter;
            public final CommentsLoadSuccessListener owner;

            public CommentDeleteListener(CommentsLoadSuccessListener owner, CommentaireAdapter adapter) {
                this.owner = owner;
                this.adapter = adapter;
            }

            @Override
            public void delete(Commentaire com) {
                owner.holder.quizList.deleteCommentAndReplies(
                        com.getCommenteID(),
                        com.getCommentaireParentId(),
                        owner.holder.listKey,
                        owner.holder.groupKey,
                        com.getCommentaireParentId()
                );

                // List.remove matches by Commentaire equals. This is the list the adapter
                // displays, so notifyDataSetChanged right after keeps the view in step.
                owner.comments.remove(com);
                adapter.notifyDataSetChanged();
                owner.holder.quizList.chargerEtAfficherCommentairesExistant0052();
            }
        }
