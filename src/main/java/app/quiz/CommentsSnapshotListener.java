/*
 * Listens to a live query of a question's comments and rebuilds the comment list each time it
 * changes. Each event refills the shared list from the snapshot and sorts it by date. It then
 * rebuilds the list in thread order, starting from each root comment and letting the activity add
 * the replies. Finally it installs a new CommentaireAdapter on the list view, toggles the empty
 * view and wires reply, like and delete handlers.
 */
package app.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.R;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CommentsSnapshotListener implements EventListener {
    public final Question_Activity activity;
    public final List comments;
    public final ListView listView;
    public final String subjectId;
    public final String questionId;

    public CommentsSnapshotListener(Question_Activity activity, List comments, ListView listView, String subjectId, String questionId) {
        this.activity = activity;
        this.comments = comments;
        this.listView = listView;
        this.subjectId = subjectId;
        this.questionId = questionId;
    }

    @Override
    public void onEvent(Object o, FirebaseFirestoreException e) {
        QuerySnapshot aSnapshot = (QuerySnapshot) o;
        // When the event carries an error, nothing is changed and the list keeps the contents from
        // the last good snapshot.
        if (e != null) {
        } else {
            // Each snapshot holds the full result set, so the list is cleared and refilled rather
            // than merged.
            comments.clear();
            Iterator iterator = aSnapshot.iterator();
            while (iterator.hasNext()) {
                QueryDocumentSnapshot document = (QueryDocumentSnapshot) iterator.next();
                Commentaire commentaireS = document.toObject(Commentaire.class);
                comments.add(commentaireS);
            }
            // Sort by date, then put each top-level comment followed by its replies
            ArrayList<Commentaire> sortedComments = new ArrayList<>();
            // Sorting before grouping means roots are visited oldest first, so sortedComments
            // lists threads in the date order of their root comment.
            Collections.sort(comments, new CommentDateComparator(activity));
            for (Commentaire comment : (List<Commentaire>) comments) {
                // A null parent id marks a root comment; others enter sortedComments only through
                // addRepliesToSortedComments.
                if (comment.getCommentaireParentId() == null) {
                    sortedComments.add(comment);
                    activity.addRepliesToSortedComments(comment.getCommenteID(), comments, sortedComments);
                }
            }
            // The list is refilled in place because this same object is shared with the activity's
            // adapter and with DeleteCommentListener2, which removes from it.
            comments.clear();
            comments.addAll(sortedComments);
            // A new adapter is made on every event, so the reply, like and delete handlers below
            // must be set again each time.
            activity.commentAdapter = new CommentaireAdapter(activity, comments);
            this.listView.setAdapter(activity.commentAdapter);
            LinearLayout _emptyView = activity.commentDialog.findViewById(R.id.empty);
            // The empty view shows only when the adapter has no rows, for example when the
            // snapshot has no documents.
            _emptyView.setVisibility(listView.getAdapter().getCount() == 0 ? View.VISIBLE : View.GONE);
            activity.commentAdapter.notifyDataSetChanged();

            activity.commentAdapter.setOnReplyClickListener(activity);
            activity.commentAdapter.setLikeClickListener(activity);
            activity.commentAdapter.setOnDeleteClickListener(new DeleteCommentListener2(this));

        }
    }
}
