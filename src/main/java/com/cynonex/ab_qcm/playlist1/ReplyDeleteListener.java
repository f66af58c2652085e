package com.cynonex.ab_qcm.playlist1;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;

/**
 * Delete handler for replies. It removes the reply from owner's list, redraws and reloads.
 */
public class ReplyDeleteListener implements CommentaireAdapter.DeleteClickListener {

    public final Quiz_PlayList.RepliesLoader owner;

    public ReplyDeleteListener(Quiz_PlayList.RepliesLoader owner) {
        this.owner = owner;
    }

    @Override
    public void delete(Commentaire reply)
    {
        // The parent id fills both the second and the last argument.
        owner.list.deleteCommentAndReplies(
                reply.getCommenteID() ,
                reply.getCommentaireParentId() ,
                owner.targetId,owner.targetKey,
                reply.getCommentaireParentId()
        );

        // Retirer de la liste affichée
        owner.comments.remove(reply);
        // Redraws the adapter held by list, not one captured by this listener.
        owner.list.adapter.notifyDataSetChanged();
        owner.list.chargerEtAfficherCommentairesExistant0052();
    }
}// fin de Delete click listener du holder de comments des reponses from Quiz PlayList view
