package app.quiz2;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cynonex.ab_qcm.suppCompte;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import app.auth.b1_2;
import app.auth.e_2;
import app.auth.r_2;
import z7.tk;
import z7.v_2;

/**
 * Completion listener for the authentication step of account deletion.
 * On success, deletes the user's Firestore document, then the account and its associated data.
 */
public class AccountDeleter implements OnCompleteListener<e_2> {

    public final suppCompte activity;

    public AccountDeleter(suppCompte activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<e_2> task) {
        // Only a successful first step continues, and the user document is deleted before the
        // account, so a failed Firestore delete leaves the account in place.
        if (task.isSuccessful()) {
            // The uid is read once here and passed on, so every later step uses this same value.
            String uid = activity.auth.f.b0();
            activity.firestore.b("USERS")
                    .p(uid)
                    .d()
                    .addOnSuccessListener(new DeleteListener(this, uid))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(activity, "Erreur lors de la suppression des données Firestore", Toast.LENGTH_SHORT).show();
                            activity.loadingDialog.dismiss();
                        }
                    });
        } else {
            // Every exit path of the deletion chain dismisses the loading dialog, including this
            // one.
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
            r_2 user = owner.activity.auth.f;
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(user.e0());
            Objects.requireNonNull(firebaseAuth);
            v_2 api = firebaseAuth.e;
            b1_2 deleteCallback = new b1_2(firebaseAuth, user);
            Objects.requireNonNull(api);
            tk request = new tk();
            request.f(user);
            request.c(deleteCallback);
            request.d(deleteCallback);
            // DeleteResultListener handles both outcomes of this request and dismisses the dialog
            // either way.
            api.a(request).addOnCompleteListener(new DeleteResultListener(this));
        }
    }
}
