/*
 * Reacts to a query result for one CollectionReference. Types 0 to 3 pass that collection and the
 * snapshot to a static method on a screen class. Any other type deletes each returned document by
 * id from the collection. Each delete reports to SuccessDispatcher.ON_DEFAULT and to
 * ScreenFailureHandler type 13, which drops failures.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.CollectionReference;

public final class QuerySuccessHandler implements OnSuccessListener {
    public final int type;
    /**
     * The collection that deletes are issued against; the screen methods also receive it
     * unchanged.
     */
    public final CollectionReference query;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                Cardio_034.deleteRepliesSnapshot(this.query, (QuerySnapshot) obj);
                break;
            }
            case 1: {
                Cardio_036.deleteReplies(this.query, (QuerySnapshot) obj);
                break;
            }
            case 2: {
                Quiz_List.deleteAllReplies(this.query, (QuerySnapshot) obj);
                break;
            }
            case 3: {
                Quiz_PlayList.deleteRepliesForComment(this.query, (QuerySnapshot) obj);
                break;
            }
            default: {
                // Types 0 to 3 go to a screen's static method. Any other type runs delete() on the
                // holder's document for each result's id, and every call reports to the
                // same shared listeners.
                CollectionReference holder = this.query;
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                // One delete is issued per document without waiting for the others; an empty
                // snapshot issues none.
                for (QueryDocumentSnapshot document : querySnapshot) {
                    holder.document(document.getId()).delete().addOnSuccessListener(SuccessDispatcher.ON_DEFAULT).addOnFailureListener(ScreenFailureHandler.questionRefreshFailure);
                }
            }
        }
    }

    /**
     * type picks the branch; 4 and above, and any negative value, take the delete path.
     */
    public QuerySuccessHandler(CollectionReference query, int type) {
        this.type = type;
        this.query = query;
    }
}
