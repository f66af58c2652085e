/*
 * Converts each returned document to a Commentaire and appends it to the list passed in. It then
 * sorts that list by ascending date and writes a count label into owner.list's
 * texte_nombre_commentaires view. An empty list gets a decoded text on its own. Otherwise the
 * label is the adapter's count followed by a decoded suffix.
 */
package com.cynonex.ab_qcm.playlist1;

import android.widget.TextView;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.CommentaireAdapter;
import com.cynonex.ab_qcm.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

public class CommentCountLoadListener implements OnSuccessListener<QuerySnapshot> {

    public final Quiz_PlayList.CommentCountLoader owner;
    public final List<Commentaire> comments;

    public CommentCountLoadListener(
            Quiz_PlayList.CommentCountLoader owner ,
            List<Commentaire> comments
    ) {
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void onSuccess( QuerySnapshot querySnapshot )
    {

        for (QueryDocumentSnapshot doc : querySnapshot)
        {
            Commentaire comment = doc.toObject(Commentaire.class);
            // Appends without clearing, so any entries already in the passed list stay and are
            // sorted and counted together with the new ones.
            comments.add( comment );
        }

        // Trier la liste par date
        Collections.sort(comments, new CommentsCountByDateComparator(this));

        // This check runs after appending, so it is empty only when the list started empty and the
        // query returned nothing.
        if ( comments.isEmpty())
        {
            TextView counterView = (TextView) owner.list.findViewById( R.id.texte_nombre_commentaires );
            counterView.setText( decoding.StringDecoder.decode(-7503142176642124741L) );

        }// fin du if
        else
        {
            // This adapter is created only to read getCount(); it is not attached to any list view
            // here.
            final CommentaireAdapter adapter = new CommentaireAdapter(
                    owner.list ,
                    comments
            );
            TextView counterView = (TextView)
                    owner.list.findViewById( R.id.texte_nombre_commentaires );
            // Leading "" turns the int into a string, so a count of 4 becomes "4" followed by the
            // decoded suffix.
            counterView.setText( "" + adapter.getCount() + decoding.StringDecoder.decode(-7503142241066634181L) );
        }

    }// fin de onSuccess charger commentaire
}// fin de OnSuccessListener
