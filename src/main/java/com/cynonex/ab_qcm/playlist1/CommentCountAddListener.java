/*
 * Adds the size of one reply query to the running total in the parent's shared counter[0], then
 * refreshes the comment icon with that total. One instance runs per comment, so the icon updates
 * once for each finished query: with 2 comments whose queries return 3 and 1, it shows 5, then 6.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CommentCountAddListener implements  OnSuccessListener<QuerySnapshot> {

    public final CommentCountLoopListener counter;

    public CommentCountAddListener(CommentCountLoopListener parent) {
        this.counter = parent;
    }

    @Override
    public void onSuccess(QuerySnapshot qs) {
        int reponsesCount = qs.size();
        counter.counter[0] += reponsesCount; // total commentaires + réponses
        // Mettre à jour l’UI
        counter.owner.activity.mettreAJourIcôneCommentairesss( counter.counter[0]);
    }
}
