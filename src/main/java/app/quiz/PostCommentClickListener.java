package app.quiz;

import android.view.View;
import android.widget.EditText;

import com.cynonex.ab_qcm.AppConfig;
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
        // Text of length zero does nothing, but whitespace-only text is still posted.
        String postBody = editText.getText().toString();
        if (!postBody.isEmpty()) {
            final String userId = FirebaseAuth.getInstance().f.b0();
            // currentIndex is treated as 1-based, so it must be at least 1. The values are copied
            // into finals first because the callbacks run after currentIndex may have moved on.
            final String subjectId = activity.questions.get(activity.currentIndex - 1).subjectId;
            final String questionId = activity.questions.get(activity.currentIndex - 1).id.toString();
            final String label = activity.questions.get(activity.currentIndex - 1).label;
            Question_Activity.fetchPushToken(activity);
            final Community community = new Community(subjectId, questionId, label, postBody, AppConfig.AppConfigValues.date, userId, activity.userName, null);
            // The comment is added only after the community document is created.
            FirebaseFirestore.d().b(StringDecoder.decode(-7503189468527020997L)).n(community).addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    DocumentReference reference = (DocumentReference) o;
                    // On success, SuccessNotifyListener closes the dialog. On failure the dialog
                    // stays open and only a toast is shown.
                    reference
                            .i(StringDecoder.decode(-7503189352562904005L), reference.f())
                            .addOnSuccessListener(new SuccessNotifyListener(PostCommentClickListener.this))
                            .addOnFailureListener(new ErrorToastListener(PostCommentClickListener.this));

                    Commentaire comment = new Commentaire(postBody, AppConfig.AppConfigValues.date, null, false, userId, null, 0, activity.userName);
                    // This runs without waiting for the update above, so the comment can be saved
                    // even if that update fails.
                    FirebaseFirestore.d().b(StringDecoder.decode(-7503189404102511557L)).p(subjectId).c(questionId).n(comment).addOnSuccessListener(new AddReplyListener(this));
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // If the community document is not created, no comment is added and the dialog
                    // just closes.
                    activity.communityDialog.dismiss();
                }
            });
        }
    }
}
