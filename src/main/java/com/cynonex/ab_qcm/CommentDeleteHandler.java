/*
 * Handles a delete click from the comment list adapter. It asks the activity to delete the comment
 * and its replies, removes the comment from the loader's shared list and refreshes the adapter. It
 * then calls the activity's comment reload.
 */
package com.cynonex.ab_qcm;

public class CommentDeleteHandler implements CommentaireAdapter.DeleteClickListener {
    public final CommentListLoader loader;
    public final CommentaireAdapter adapter;

    @Override
    public void delete(Commentaire commentaire) {
        /* When a comment is deleted, all comments should be reloaded */
        final Cardio_036 activity = loader.owner.activity;
        final String commenteID = commentaire.getCommenteID();
        final String commentaireParentId = commentaire.getCommentaireParentId();
        final Cardio_036.CommentsLoader owner = loader.owner;
        // The comment's parent id is passed twice, as the second and the last argument.
        activity.deleteCommentAndReplies(commenteID, commentaireParentId, owner.postId, owner.userId, commentaire.getCommentaireParentId());
        // Removing the comment locally and calling notifyDataSetChanged update the visible list at
        // once, before the activity's reload call that follows.
        loader.comments.remove(commentaire);
        adapter.notifyDataSetChanged();
        /* Reload comments to reflect the changes */
        loader.owner.activity.chargerEtAfficherCommentairesExistant0052();
    }

    public CommentDeleteHandler(final CommentListLoader loader, final CommentaireAdapter adapter) {
        this.loader = loader;
        this.adapter = adapter;
    }
}
