/*
 * Runs when Firestore has created a reply document. It writes the document's generated id back
 * into that same document with one update call that sets the first field to null and the second to
 * the id. Success goes to CommentPostSuccessListener and failure to
 * ProgressDismissFailureListener, and each receives this listener so it can reach the
 * registration's activity and ids.
 */
package app.quiz;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

import decoding.StringDecoder;

// Lè dokiman an kreye, mete id li ladan l
 public class AddReplyListener implements OnSuccessListener<DocumentReference> {
    public final PostCommentClickListener.ReplyAddedListener registration;

    public AddReplyListener(PostCommentClickListener.ReplyAddedListener registration) {
        this.registration = registration;
    }

    @Override
    public void onSuccess(DocumentReference doc) {
        String replyId = doc.getId();

        doc.update(StringDecoder.decode(-7503189219418917829L), null,
                        StringDecoder.decode(-7503189305318263749L), replyId)
                .addOnSuccessListener(new CommentPostSuccessListener(this))
                .addOnFailureListener(new ProgressDismissFailureListener(this) );
    }
}
