/*
 * Adds the size of one reply query to QuestionCountListener's shared counts[0] and refreshes the
 * comment icon with the new total. Each finished query raises the shown number: a total of 2 plus
 * a query returning 3 shows 5.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public class CountUpdateListener implements OnSuccessListener<QuerySnapshot> {

    public final QuestionCountListener counter;

    public CountUpdateListener(QuestionCountListener parent) {
        this.counter = parent;
    }

    @Override
    public void onSuccess(QuerySnapshot qs) {
        int reponsesCount = qs.size();
        counter.counts[0] += reponsesCount; // total comments + replies
        // Mettre à jour l’UI
        counter.owner.activity.mettreAJourIcôneCommentairesss( counter.counts[0]);
    }
}
