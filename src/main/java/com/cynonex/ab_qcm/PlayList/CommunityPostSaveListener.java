/*
 * Once a new document has been added, writes its generated id into one field and null into another
 * in a single update. It then reloads comments on success, or dismisses the community dialog on
 * failure.
 */
package com.cynonex.ab_qcm.PlayList;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import decoding.StringDecoder;

public class CommunityPostSaveListener implements OnSuccessListener<DocumentReference> {
        public final CommunityPostHolder holder;
        public CommunityPostSaveListener(CommunityPostHolder holder) {
            this.holder=holder;
        }
        @Override
        public void onSuccess(DocumentReference documentReference) {
            // The id exists only after the add completes, so it has to be stored with a second
            // write.
            String generatedId = documentReference.getId();

            documentReference.update(StringDecoder.decode(-7503118932279118789L), null,
                    StringDecoder.decode(-7503119018178464709L), generatedId)
                    .addOnSuccessListener(new ReloadCommentsSuccessListener(this))
                    .addOnFailureListener(new DismissDialogFailureListener(this));

        }
    }
