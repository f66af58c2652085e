/*
 * Sorts Commentaire objects in ascending getDate() order for CommentCountTextListener, comparing
 * exactly like CommentByDateComparator.
 */
package com.cynonex.ab_qcm.PlayList;

import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

public class CommentDateSortComparator implements Comparator<Commentaire> {

        @Override
        public int compare(Commentaire c1, Commentaire c2) {
            return c1.getDate().compareTo(c2.getDate());
        }

        public CommentDateSortComparator(CommentCountTextListener owner) {}

    }
