/*
 * Orders comments by ascending date using the date's own compareTo. The CommentListLoader passed
 * to the constructor is not stored.
 */
package com.cynonex.ab_qcm;

import java.util.Comparator;

/* Comparator ordering comments by date */
public class CommentDateComparator2 implements Comparator<Commentaire> {
    @Override
    public int compare(Commentaire c1, Commentaire c2) {
        return c1.getDate().compareTo(c2.getDate());
    }

    public CommentDateComparator2(final CommentListLoader captured) {
    }
}
