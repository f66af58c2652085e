/*
 * Converts each returned document to a Commentaire, appends it to the shared list, and sorts the
 * list by ascending date. If nothing is there, it shows a short toast with owner.list as context.
 * Otherwise it puts a new CommentaireAdapter on owner.listView and wires its reply, like and
 * delete callbacks. The delete callback gets this listener and the adapter, so deletions act on
 * this same list.
 */
package com.cynonex.ab_qcm.playlist1;

import android.widget.Toast;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

public class CommentsLoadListener implements OnSuccessListener<QuerySnapshot> {

    public final Quiz_PlayList.CommentsLoader owner;
    public final List<Commentaire> comments;

    public CommentsLoadListener( Quiz_PlayList.CommentsLoader owner, List<Commentaire> comments ) {
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void onSuccess( QuerySnapshot querySnapshot )
    {

        for (QueryDocumentSnapshot doc : querySnapshot)
        {
            Commentaire comment = doc.toObject(Commentaire.class);
            // Appends to the list given in the constructor; earlier entries are kept.
            comments.add( comment );
        }

        // Trier la liste par date
        Collections.sort(comments, new CommentsByDateComparator(this));

        // In the empty case the list view's adapter is left as it was.
        if (comments.isEmpty())
        {
            Toast.makeText(owner.list , decoding.StringDecoder.decode(-7503141863109512133L), Toast.LENGTH_SHORT).show();
        }// fin du if
        else
        {

            // The adapter wraps the shared comments list, so CommentDeleteListener's removals show
            // up after notifyDataSetChanged.
            final CommentaireAdapter adapter = new CommentaireAdapter(owner.list, comments);

            owner.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // owner.list handles both reply and like clicks.
            adapter.setOnReplyClickListener(owner.list);
            adapter.setLikeClickListener(owner.list);

            // === DELETE CLICK ===
            adapter.setOnDeleteClickListener( new CommentDeleteListener ( this, adapter) );
        }// fin du if else
    }// fin de onSuccess charger commentaire
}// fin de OnSuccessListener
