/*
 * Orders comments by ascending getDate() through compareTo; the constructor argument is ignored.
 */
package com.cynonex.ab_qcm.playlist1;

import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

public class CommentsByDateComparator implements Comparator<Commentaire> {
    @Override
    public int compare(Commentaire a, Commentaire b)
    {
        return a.getDate().compareTo(b.getDate());
    }

    public CommentsByDateComparator(CommentsLoadListener parent) {}
}
