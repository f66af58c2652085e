/*
 * Deletes every document that a successful Firestore query returned, and does nothing when the
 * result is empty. The constructor argument is never stored, so every instance behaves the same.
 * Each delete is started without waiting for its outcome.
 */
package app.quiz2;

import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class EmptyCheckReleaseListener implements OnSuccessListener {
    public EmptyCheckReleaseListener(suppCompte dest) {
        
    }

    @Override
    public void onSuccess(Object result) {
        QuerySnapshot snapshot = (QuerySnapshot) result;
        if (snapshot.isEmpty()) return;
        // Delete every document returned by the query
        for (QueryDocumentSnapshot doc : snapshot) {
            doc.getReference().delete();
        }
    }
}
