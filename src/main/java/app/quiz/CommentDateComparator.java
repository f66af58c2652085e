/*
 * Orders Commentaire objects by ascending date, used to sort comments before they are grouped into
 * threads; the activity argument is ignored.
 */
package app.quiz;

import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.searche.Question_Activity;

import java.util.Comparator;

public class CommentDateComparator implements Comparator {
    public CommentDateComparator(Question_Activity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast unchecked, so anything other than a Commentaire throws
        // ClassCastException.
        Commentaire comment1 = (Commentaire) o1;
        Commentaire comment2 = (Commentaire) o2;
        return comment1.getDate().compareTo(comment2.getDate());
    }
}
