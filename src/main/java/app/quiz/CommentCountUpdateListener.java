/*
 * Turns a Firestore query result into Commentaire objects, appends them to the list passed in,
 * sorts that list by date and writes a count label into the activity's comment-count TextView.
 * Entries already in the list are kept, so they are sorted and counted along with the new ones.
 */
package app.quiz;

import android.widget.TextView;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

import decoding.StringDecoder;

// Mete ajou tèks kantite kòmantè yo
 public class CommentCountUpdateListener implements OnSuccessListener {
        public final CommentsLoader parent;
        public final List comments;

        public CommentCountUpdateListener(CommentsLoader parent, List comments) {
            this.parent = parent;
            this.comments = comments;
        }

        @Override
        public void onSuccess(Object commentSnapshots) {

            for (com.google.firebase.firestore.QueryDocumentSnapshot commentDoc : (QuerySnapshot) commentSnapshots) {
                Commentaire comment = commentDoc.toObject(Commentaire.class);
                this.comments.add(comment);
            }

            Collections.sort(this.comments, new CommentBySortDateComparator(this));

            // An empty list gets a fixed label. Otherwise the label is the adapter's count
            // followed by a fixed suffix, for example 4 plus the suffix. The adapter is only built
            // to read getCount and is never attached to a view.
            if (this.comments.isEmpty()) {
                ((TextView) parent.activity.findViewById(R.id.texte_nombre_commentaires))
                        .setText(StringDecoder.decode(-7503186908726512581L));
            } else {
                CommentaireAdapter adapter = new CommentaireAdapter(parent.activity, this.comments);
                ((TextView) parent.activity.findViewById(R.id.texte_nombre_commentaires))
                        .setText(adapter.getCount() + StringDecoder.decode(-7503186973151022021L));
                }
        }
    }
