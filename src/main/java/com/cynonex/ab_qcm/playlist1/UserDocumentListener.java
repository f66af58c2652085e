/*
 * Runs when a new document has been created, and writes that document's own id back into it.
 * Success reloads the comments and closes the dialog through ReloadCommentsListener. Failure only
 * closes the dialog through DismissDialogFailureListener.
 */
package com.cynonex.ab_qcm.playlist1;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public class UserDocumentListener implements OnSuccessListener<DocumentReference> {
    public final Quiz_PlayList.CommunityPostListener owner;

    public UserDocumentListener(Quiz_PlayList.CommunityPostListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(DocumentReference userDocumentRef) {
        String communityId = userDocumentRef.getId();
        // Firestore's update(field, value, moreFieldsAndValues...) takes alternating name/value
        // pairs here: the first decoded field is set to null and the second to communityId.
        userDocumentRef.update(
                decoding.StringDecoder.decode(-7503144487334529989L),
                null,
                decoding.StringDecoder.decode(-7503144573233875909L),
                communityId
        ).addOnSuccessListener(new ReloadCommentsListener(this))
         .addOnFailureListener(new DismissDialogFailureListener(this));
    } // fin de onSuccess
}
