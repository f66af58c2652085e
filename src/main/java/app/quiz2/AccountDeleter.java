/*
 * Deletes a user's data and account in a fixed order of Firebase callbacks. When the
 * re-authentication task succeeds, the USERS/{uid} Firestore document is deleted, then
 * DeleteListener deletes the Firebase user, and DeleteResultListener finishes the job. If the
 * Firestore delete fails, the account is left in place. Each failure path here shows a toast and
 * dismisses the activity's loading dialog.
 */
package app.quiz2;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;


/**
 * Completion listener for the authentication step of account deletion.
 * On success, deletes the user's Firestore document, then the account and its associated data.
 */
public class AccountDeleter implements OnCompleteListener<AuthResult> {

    /**
     * The activity supplies the auth, firestore and loadingDialog fields that every step of the
     * chain uses.
     */
    public final suppCompte activity;

    public AccountDeleter(suppCompte activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The uid is read once here and carried through DeleteListener, so later steps use
            // this same id.
            String uid = activity.auth.getCurrentUser().getUid();
            activity.firestore.collection("USERS")
                    .document(uid)
                    .delete()
                    .addOnSuccessListener(new DeleteListener(this, uid))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(activity, "Erreur lors de la suppression des données Firestore", Toast.LENGTH_SHORT).show();
                            activity.loadingDialog.dismiss();
                        }
                    });
        } else {
            // A failed authentication step stops the chain before anything is deleted.
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Deletes the user's account once the user document has been removed.
     */
    public static class DeleteListener implements OnSuccessListener<Void> {
        final AccountDeleter owner;
        final String uid;

        DeleteListener(AccountDeleter owner, String uid) {
            this.owner = owner;
            this.uid = uid;
        }

        @Override
        public void onSuccess(Void aVoid) {
            FirebaseUser user = owner.activity.auth.getCurrentUser();
            // Throws NullPointerException if no user is signed in when the document delete
            // succeeds.
            Objects.requireNonNull(user);
            // The account is deleted only after the Firestore document is already gone.
            user.delete().addOnCompleteListener(new DeleteResultListener(this));
        }
    }
}
