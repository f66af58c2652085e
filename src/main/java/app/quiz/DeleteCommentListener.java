/*
 * Handles the adapter's delete callback. It passes the comment's ids and the
 * CommentsQueryListener's ids to Question_Activity.loadUserVote, removes the comment from the
 * shared list, refreshes the adapter and then asks the activity to reload the comments. The
 * activity and ids are reached through parent.parent.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.searche.Question_Activity;

public class DeleteCommentListener implements CommentaireAdapter.DeleteClickListener {
        public final CommentsLoadListener parent;
        public final CommentaireAdapter adapter;

        public DeleteCommentListener(CommentsLoadListener parent, CommentaireAdapter adapter) {
            this.parent = parent;
            this.adapter = adapter;
        }

        @Override
        public void delete(Commentaire commentaire) {
            // The comment's parent id is passed twice, as the second and the last argument.
            Question_Activity.loadUserVote(parent.parent.activity, commentaire.getCommenteID(), commentaire.getCommentaireParentId(),
                    parent.parent.commentId, parent.parent.parentId, commentaire.getCommentaireParentId());

            // Retire kòmantè a nan lis la
            parent.comments.remove(commentaire);

            // Mete ajou adapter la lokalman
            adapter.notifyDataSetChanged();

            // Rechaje kòmantè yo
            parent.parent.activity.chargerEtAfficherCommentairesExistant0052();

        }
    }
