package com.cynonex.ab_qcm.playlist1;

import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

/**
 * Same ascending date order as CommentsByDateComparator. A null date on the left side throws.
 */
public class CommentsCountByDateComparator implements Comparator<Commentaire> {
    @Override
    public int compare( Commentaire a, Commentaire b )
    {
        return a.getDate().compareTo(b.getDate());
    }// fin de compare l'interface Comparator pur trier par date

    public CommentsCountByDateComparator(CommentCountLoadListener p) {}
}
