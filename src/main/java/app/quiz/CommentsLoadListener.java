/*
 * Handles one reply query issued by CommentsQueryListener. It appends each reply as a Commentaire
 * to the list it shares with that listener, sorts the whole list by date and shows it in the
 * parent's ListView through a new CommentaireAdapter. One instance exists per top-level comment
 * and all of them hold the same list, so each finished query re-sorts and re-displays everything
 * gathered so far.
 */
package app.quiz;

import android.widget.Toast;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

import decoding.StringDecoder;

// Listener ki afiche kòmantè yo nan ListView la
public class CommentsLoadListener implements OnSuccessListener<QuerySnapshot> {
    public final CommentsQueryListener parent;
    public final List comments;

    public CommentsLoadListener(CommentsQueryListener parent, List comments) {
        this.parent = parent;
        this.comments = comments;
    }

    @Override
    public void onSuccess(QuerySnapshot commentSnapshots) {

        for (QueryDocumentSnapshot commentDoc : commentSnapshots) {
            Commentaire comment = commentDoc.toObject(Commentaire.class);
            this.comments.add(comment);
        }

        Collections.sort(this.comments, new CommentByDateComparator(this));

        // The emptiness check is on the whole shared list, not on this snapshot, so the toast
        // appears only when neither top-level comments nor replies have been collected.
        if (this.comments.isEmpty()) {
            Toast.makeText(parent.activity, StringDecoder.decode(-7503186595193899973L), Toast.LENGTH_SHORT).show();
        } else {
            CommentaireAdapter adapter = new CommentaireAdapter(parent.activity, this.comments);
            parent.listView.setAdapter(adapter); // 1. Asiyen adapter a
            adapter.notifyDataSetChanged(); // 2. Fòse afichaj la
            adapter.setOnReplyClickListener(parent.activity);
            adapter.setLikeClickListener(parent.activity); // 3. Asiyen listener yo APRE adapter la egziste
            // DeleteCommentListener receives this listener so it can remove the item from the
            // shared list and reach the parent's activity and ids.
            adapter.setOnDeleteClickListener(new DeleteCommentListener(this, adapter));
        }
    }
}
