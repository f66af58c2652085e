/*
 * After a document is added, writes two fields into that same document: the first decoded key is
 * set to null and the second to the document's own id. Success continues in
 * ReloadCommentsSuccessListener and failure in DismissDialogFailureListener, and both receive this
 * listener so they can reach its parent.
 */
package com.cynonex.ab_qcm;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import decoding.StringDecoder;

public class CommentIdListener implements OnSuccessListener<DocumentReference> {
    public final Cardio_034.CommunityPostListener parent;

    public CommentIdListener(Cardio_034.CommunityPostListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(DocumentReference documentReference) {
        String id = documentReference.getId();
        documentReference.update(StringDecoder.decode(-7503004432745974725L), null, StringDecoder.decode(-7503004518645320645L), id).addOnSuccessListener(new ReloadCommentsSuccessListener(this)).addOnFailureListener(new DismissDialogFailureListener(this));
    }
}
