/*
 * Success callback for a Void task that carries two ids, a collection, an email and a kind to the
 * next step. Kinds 0 to 3 pass these fields and the result to a static method on one of four
 * screens. Any other kind queries the collection for documents whose decoded field equals email
 * and hands them to QuerySuccessHandler with kind 4.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.PlayList.Quiz_List;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

public final class UserUpdateListener
        implements OnSuccessListener {

    public final String ownerId;
    public final String currentId;
    public final com.google.firebase.firestore.CollectionReference repository;
    public final String email;
    /**
     * Selects the target screen; any value outside 0 to 3 goes to the default branch.
     */
    public final int kind;

    public UserUpdateListener(String ownerId, String currentId, com.google.firebase.firestore.CollectionReference repo, String email, int kind) {
        this.kind       = kind;
        this.ownerId    = ownerId;
        this.currentId  = currentId;
        this.repository = repo;
        this.email      = email;
    }

    @Override
    public void onSuccess(Object s) {
        Void v = (Void) s;
        switch (kind) {
            case 0:
                Cardio_034.removeRepliesAfterDelete(
                        ownerId,
                        currentId,
                        repository,
                        email,
                        (Void) s);
                break;
            case 1:
                Cardio_036.deleteCommentCallback(
                        ownerId,
                        currentId,
                        repository,
                        email,
                        (Void) s);
                break;
            case 2:
                Quiz_List.deleteReplyAfterCheck(ownerId, currentId, repository, email,  (Void) s);
                break;
            case 3:
                Quiz_PlayList.deleteTopLevelComment(ownerId, currentId, repository, email, (Void)s);
                break;
            default: {
                FirebaseFirestore db =
                        Question_Activity.firestoreDb;
                // The query runs only when ownerId is null or equals currentId. For example,
                // ownerId "a" with currentId "b" skips it and the callback does nothing.
                if (ownerId == null || ownerId.equals(currentId)) {
                    // The query matches on email rather than on an id, so every document in the
                    // collection with that email is passed on.
                    repository.whereEqualTo(decoding.StringDecoder.decode(-7503202349133941701L), email)
                            .get()
                            .addOnSuccessListener(new QuerySuccessHandler(repository, 4))
                            .addOnFailureListener(ScreenFailureHandler.questionFirestoreFailure);
                }
                break;
            }

        }
    }
}
