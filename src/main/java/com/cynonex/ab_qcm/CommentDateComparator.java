/*
 * Sorts Commentaire objects by their getDate() values in ascending order; the constructor's
 * listener argument is ignored.
 */
package com.cynonex.ab_qcm;

import java.util.Comparator;

public class CommentDateComparator implements Comparator<Commentaire> {

    public CommentDateComparator(CommentsQuerySuccessListener parent) {
    }

    @Override
    public int compare(Commentaire o1, Commentaire o2) {
        return o1.getDate().compareTo(o2.getDate());
    }
}
