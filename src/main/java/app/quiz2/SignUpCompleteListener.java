/*
 * Handles the result of account creation started from SignUpActivity. On success it builds a user
 * map from the activity's form fields, Q_check.formattedTime, DeviceInfo.TAG_TYPE and the device's
 * build fingerprint. One WriteBatch then sets the user document keyed by the new uid and
 * increments a counter field in another document. The batch listeners receive an ActionCallback,
 * one of whose actions shows an error toast while the other opens Q_check. On failure the loading
 * dialog is closed and a failure toast is shown.
 */
package app.quiz2;

import android.content.Intent;
import android.util.ArrayMap;
import android.widget.Toast;

import com.cynonex.ab_qcm.Q_check;
import com.cynonex.ab_qcm.SignUpActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;

public class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    public final SignUpActivity activity;

    public SignUpCompleteListener(SignUpActivity act) { this.activity = act; }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Inscription R\u00e9ussie", Toast.LENGTH_SHORT).show();

            String email = activity.email;
            String fullName = activity.fullName;
            String phoneNumber = activity.phoneNumber;
            String birthDate = activity.birthDate;
            String faculty = activity.faculty;
            String studyYear = activity.studyYear;

            // onPrimaryAction reports an error and leaves the user on the sign-up screen.
            // onSecondaryAction dismisses the dialog, opens Q_check and finishes sign-up. Which of
            // them runs is decided by the listeners the callback is handed to.
            ActionCallback action = new ActionCallback() {
                @Override
                public void onPrimaryAction() {
                    Toast.makeText(activity, "Une erreur s'est produite ,veuillez r\u00e9essayer", Toast.LENGTH_SHORT).show();
                    activity.loadingDialog.dismiss();
                }
                @Override
                public void onSecondaryAction() {
                    activity.loadingDialog.dismiss();
                    Intent intent = new Intent(activity, Q_check.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            };

            FirebaseFirestore firestore = com.cynonex.ab_qcm.FirestoreRepository.firestore;
            com.cynonex.ab_qcm.FirestoreRepository.firestore = FirebaseFirestore.getInstance();
            // Each key becomes a field name of the user document, and each value is stored as
            // given, including nulls from empty form fields.
            ArrayMap<String, Object> user = new ArrayMap<>();
            user.put(decoding.StringDecoder.decode(-7503072993308920773L), email);
            user.put(decoding.StringDecoder.decode(-7503073031963626437L), fullName);
            user.put(decoding.StringDecoder.decode(-7503073053438462917L), phoneNumber);
            user.put(decoding.StringDecoder.decode(-7503073070618332101L), birthDate);
            user.put(decoding.StringDecoder.decode(-7503073135042841541L), faculty);
            user.put(decoding.StringDecoder.decode(-7503073169402579909L), studyYear);
            // MapHelper.putAndDecode receives the map, a decoded string and a seed. The key it
            // returns is where Q_check.formattedTime is stored.
            user.put(MapHelper.putAndDecode(0, user, decoding.StringDecoder.decode(-7503073229532122053L), -7503073281071729605L), Q_check.formattedTime);
            user.put(decoding.StringDecoder.decode(-7503073324021402565L), DeviceInfo.TAG_TYPE);
            user.put(decoding.StringDecoder.decode(-7503073345496239045L), DeviceInfo.getBuildFingerprint());

            DocumentReference userDocument;
            WriteBatch batch;

            if (com.cynonex.ab_qcm.FirestoreRepository.firestore == null) com.cynonex.ab_qcm.FirestoreRepository.firestore = FirebaseFirestore.getInstance();

            userDocument = com.cynonex.ab_qcm.FirestoreRepository.firestore
                    .collection(decoding.StringDecoder.decode(-7503073375561010117L))
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid());

            // Both writes go into one batch, so the profile and the counter change are committed
            // together or not at all.
            batch = com.cynonex.ab_qcm.FirestoreRepository.firestore.batch();
            batch.set(userDocument, user);

            if (com.cynonex.ab_qcm.FirestoreRepository.firestore == null) com.cynonex.ab_qcm.FirestoreRepository.firestore = FirebaseFirestore.getInstance();

            DocumentReference counterDocument = com.cynonex.ab_qcm.FirestoreRepository.firestore
                    .collection(decoding.StringDecoder.decode(-7503073401330813893L))
                    .document(decoding.StringDecoder.decode(-7503073427100617669L));
            // FieldValue.increment(1L) adds one on the server without reading the value first.
            // update() fails the whole batch if the counter document does not exist, so that
            // document must already exist.
            batch.update(counterDocument, decoding.StringDecoder.decode(-7503073478640225221L), FieldValue.increment(1L));

            batch.commit()
                    .addOnSuccessListener(new RefreshOnSuccessTwo(action))
                    .addOnFailureListener(new ResetOnFailure(action));
        } else {
            // No Firestore write happens on this path, and the toast shows fixed text rather than
            // the exception message.
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "L'inscription a \u00e9chou\u00e9", Toast.LENGTH_SHORT).show();
        }
    }
}
