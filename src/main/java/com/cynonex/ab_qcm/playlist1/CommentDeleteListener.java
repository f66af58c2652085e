/*
 * Deletes a comment the user chose. It asks the activity to delete the comment and its replies,
 * passing the comment's parent id twice along with the target id and key. It then removes the
 * entry from the list the adapter shows, refreshes the adapter, and reloads the comments.
 */
package com.cynonex.ab_qcm.playlist1;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;

public class CommentDeleteListener implements CommentaireAdapter.DeleteClickListener
{

    public final CommentsLoadListener parent;
    public final CommentaireAdapter adapter;

    public CommentDeleteListener( CommentsLoadListener parent, CommentaireAdapter adapter )
    {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void delete(Commentaire commentaire)
    {
        parent.owner.list.deleteCommentAndReplies(
                commentaire.getCommenteID() ,
                commentaire.getCommentaireParentId() ,
                parent.owner.targetId, parent.owner.targetKey,
                commentaire.getCommentaireParentId()
        );
        // Removes the entry from the same list object the adapter wraps, so notifyDataSetChanged
        // hides the row at once, before the reload finishes.
        parent.comments.remove( commentaire );
        adapter.notifyDataSetChanged();
        parent.owner.list.chargerEtAfficherCommentairesExistant0052();
    }
}
