/*
 * Posts the typed text as a community entry for the current question. If the text is not empty, it
 * builds a Community record and adds it to a collection. When that add succeeds, the new document
 * is updated with its own id, which later triggers a toast, a notification and closing of the
 * dialog. At the same time, a matching Commentaire is added under the question's comment path.
 */
package app.quiz;

import android.view.View;
import android.widget.EditText;

import com.cynonex.ab_qcm.FirestoreRepository;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.Community.Community;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import decoding.StringDecoder;

public class PostCommentClickListener implements View.OnClickListener {
    public final Question_Activity activity;
    public final EditText editText;

    public PostCommentClickListener(Question_Activity aActivity, EditText aEditText) {
        activity = aActivity;
        editText = aEditText;
    }

    @Override
    public void onClick(View v) {
        String postBody = editText.getText().toString();
        // Empty text means no Firestore calls and the dialog stays open.
        if (!postBody.isEmpty()) {
            // Requires a signed-in user, since getCurrentUser() returns null otherwise and this
            // line would throw.
            final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
            // The current question sits at currentIndex - 1, so currentIndex is one-based; a value
            // of 0 would throw IndexOutOfBoundsException.
            final String subjectId = activity.questions.get(activity.currentIndex - 1).module;
            final String questionId = activity.questions.get(activity.currentIndex - 1).id.toString();
            final String label = activity.questions.get(activity.currentIndex - 1).topic;
            Question_Activity.fetchPushToken(activity);
            final Community community = new Community(subjectId, questionId, label, postBody, FirestoreRepository.userProfile.name, userId, activity.token, null);
            // The anonymous subclass receives the subject and question ids as commentId and
            // parentId, so AddReplyListener can read them through it.
            FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503189468527020997L)).add(community).addOnSuccessListener(new ReplyAddedListener(subjectId, questionId) {
                @Override
                public void onSuccess(Object o) {
                    DocumentReference reference = (DocumentReference) o;
                    // The document is given a field holding its own generated id. The id only
                    // exists after add succeeds, so this step cannot be folded into the Community
                    // object.
                    reference
                            .update(StringDecoder.decode(-7503189352562904005L), reference.getId())
                            .addOnSuccessListener(new SuccessNotifyListener(PostCommentClickListener.this))
                            .addOnFailureListener(new ErrorToastListener(PostCommentClickListener.this));

                    // The comment write starts right after the update is sent and does not wait
                    // for it, so it happens even if the update fails.
                    Commentaire comment = new Commentaire(postBody, FirestoreRepository.userProfile.name, null, false, userId, null, 0, activity.token);
                    // The comment path is collection, then document subjectId, then subcollection
                    // questionId. This matches the subject and question ids that
                    // DeleteCommentListener2 passes on.
                    FirebaseFirestore.getInstance().collection(StringDecoder.decode(-7503189404102511557L)).document(subjectId).collection(questionId).add(comment).addOnSuccessListener(new AddReplyListener(this));
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // If the community add fails, the dialog simply closes without a message and
                    // no comment is written.
                    activity.communityDialog.dismiss();
                }
            });
        }
    }

    /**
     * Listener for the new community document. commentId and parentId are the module and the id of
     * the question the post's first comment goes under, as AddReplyListener's follow-ups read them.
     */
    public abstract class ReplyAddedListener implements OnSuccessListener {
        /**
         * Gives subclasses a reference to the enclosing click listener, for example to reach its
         * activity.
         */
        public final PostCommentClickListener outer = PostCommentClickListener.this;
        public final String commentId;
        public final String parentId;

        ReplyAddedListener(String commentId, String parentId) {
            this.commentId = commentId;
            this.parentId = parentId;
        }
    }
}
