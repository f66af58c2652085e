/*
 * Runs after the reply's id update succeeds. It resets the comment-count label, builds the
 * comments collection from the registration's comment and parent ids, and queries it in ascending
 * order of one field. Results go to CommentsLoader and failures to ShowToastOnLoadFailureListener.
 * Every value is reached through the chain holder.registration.outer.activity.
 */
package app.quiz;

import android.widget.TextView;

import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import com.google.firebase.firestore.CollectionReference;

import app.quiz2.FirestorePaths;

import decoding.StringDecoder;

// Apre mizajou a reyisi, rechaje kòmantè yo soti nan Firestore
 public class CommentPostSuccessListener implements OnSuccessListener<Void> {
        public final AddReplyListener holder;

        public CommentPostSuccessListener(AddReplyListener holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(Void aVoid) {

            Question_Activity activity = holder.registration.outer.activity;
            String commentId = holder.registration.commentId;
            String parentId = holder.registration.parentId;
            FirebaseFirestore firestoreDb = Question_Activity.firestoreDb;
            ((TextView) activity.findViewById(R.id.texte_nombre_commentaires))
                    .setText(StringDecoder.decode(-7503197650439719877L));
            // FirestorePaths.queryDocument builds the collection from a numeric key, the default
            // FirebaseFirestore instance and the two ids, in that order.
            CollectionReference query = FirestorePaths.queryDocument(-7503197714864229317L,
                    FirebaseFirestore.getInstance(), commentId, parentId);
            query.orderBy(StringDecoder.decode(-7503197779288738757L), Query.Direction.ASCENDING).get()
                    .addOnSuccessListener(new CommentsLoader(activity, query))
                    .addOnFailureListener(new ShowToastOnLoadFailureListener(activity));
            // The dialog is dismissed as soon as the query starts, so it is already gone before
            // any comments arrive or a failure toast appears.
            holder.registration.outer.activity.loadingDialog.dismiss(); // Fèmen dyalòg chajman an
        }
    }
