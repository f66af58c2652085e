/*
 * Orders Commentaire objects by comparing their dates with compareTo, so CommentsLoadListener can
 * sort its list. The constructor argument is accepted but not kept.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

public class CommentByDateComparator implements Comparator {
    public CommentByDateComparator(CommentsLoadListener parent) {}

    @Override
    public int compare(Object a, Object b) {
        Commentaire c1 = ((Commentaire) a);
        Commentaire c2 = ((Commentaire) b);
        return c1.getDate().compareTo(c2.getDate()); // Ascending order
    }
}
