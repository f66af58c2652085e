package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import decoding.StringDecoder;

/**
 * Runs once a document reference is delivered. Its id is passed into a second call on the same
 * reference, which then either refreshes or dismisses the dialog.
 */
public class CommentIdListener implements OnSuccessListener<DocumentReference> {
    public final CardioListenerF0 owner;

    public CommentIdListener(CardioListenerF0 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        String id = documentReference.f();
        documentReference.i(StringDecoder.decode(-7503004432745974725L), null, StringDecoder.decode(-7503004518645320645L), id).addOnSuccessListener(new RefreshAfterSaveSuccessListener(this)).addOnFailureListener(new DismissDialogFailureListener2(this));
    }
}
