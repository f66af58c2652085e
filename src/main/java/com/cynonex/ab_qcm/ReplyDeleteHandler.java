/*
 * Deletes a reply. It calls the activity's deleteCommentAndReplies with the reply's ids and the
 * owner's post and user ids, removes the reply from owner.replies, refreshes the activity's
 * adapter, and calls the activity's comment reload.
 */
package com.cynonex.ab_qcm;

/*
 * Delete reply listener
 * */
public class ReplyDeleteHandler implements CommentaireAdapter.DeleteClickListener {
    public final Cardio_036.CommentsSnapshotListener owner;

    @Override
    public void delete(Commentaire commentaire) {
        owner.activity.deleteCommentAndReplies(commentaire.getCommenteID(), commentaire.getCommentaireParentId(), owner.postId, owner.userId, commentaire.getCommentaireParentId());
        owner.replies.remove(commentaire);
        // The activity-level adapter is notified, not an adapter built over owner.replies.
        owner.activity.adapter.notifyDataSetChanged();
        /* Updating Post Comments list */
        owner.activity.chargerEtAfficherCommentairesExistant0052();
    }

    public ReplyDeleteHandler(final Cardio_036.CommentsSnapshotListener owner) {
        this.owner = owner;
    }
}
