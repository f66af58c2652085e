/*
 * Success callback that checks a string field on a fetched document. If the document exists and
 * the field matches neither a decoded constant nor this device's build fingerprint, the user is
 * signed out. A document that does not exist passes with no action.
 */
package app.quiz2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import decoding.StringDecoder;

public class RoleCheckListener implements OnSuccessListener<DocumentSnapshot> {
    @Override
    public void onSuccess(DocumentSnapshot snapshot) {
        if (snapshot.exists()) {
            Object roleObj = snapshot.get(StringDecoder.decode(-7503070171515407301L), String.class);
            String role = roleObj.toString();

            if (!role.equals(StringDecoder.decode(-7503070201580178373L)) && !role.equals(DeviceInfo.getBuildFingerprint())) {
                FirebaseAuth.getInstance().signOut();
                // throw null raises a NullPointerException out of the callback after the sign-out.
                throw null;
            }
        }
    }
}
