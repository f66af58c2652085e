/*
 * Reacts to a delete click from CommentaireAdapter by having holder.quizList delete the comment
 * and its replies. It then removes the comment from the holder's list, refreshes the adapter and
 * reloads.
 */
package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;

public class CommentDeleteAdapterListener implements CommentaireAdapter.DeleteClickListener {
            public final CommentDeleteHolder holder;

            public CommentDeleteAdapterListener(CommentDeleteHolder holder) {
                this.holder = holder;
            }

            @Override
            public void delete(Commentaire com) {
                // The parent id is passed twice, as the second and fifth arguments, around the
                // holder's list and group keys.
                holder.quizList.deleteCommentAndReplies(
                        com.getCommenteID(),
                        com.getCommentaireParentId(),
                        holder.listKey,
                        holder.groupKey,
                        com.getCommentaireParentId()
                );

                // Removing the item and notifying the adapter updates the screen at once, before
                // chargerEtAfficherCommentairesExistant0052 reloads.
                holder.comments.remove(com);
                holder.quizList.adapter.notifyDataSetChanged();
                holder.quizList.chargerEtAfficherCommentairesExistant0052();
            }
        }
