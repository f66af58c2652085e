/*
 * Uses the same date comparison as CommentByDateComparator, here for CommentCountUpdateListener's
 * sort before it counts. The constructor ignores its parent argument and keeps no state.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

 public class CommentBySortDateComparator implements Comparator {
        public CommentBySortDateComparator(CommentCountUpdateListener parent) {}

        @Override
        public int compare(Object a, Object b) {
            Commentaire c1 = ((Commentaire) a);
            Commentaire c2 = ((Commentaire) b);
            return c1.getDate().compareTo(c2.getDate()); // Ascending order
        }
    }
