/*
 * Comparator whose mode chooses among six orderings: two delegated comment comparisons, comment
 * date order, Catalog.Entry key order, reverse file-name order and natural order. Values past 5
 * also use natural order. The result is set inside the switch and returned once at the end.
 */
package app.quiz2;

import catalog.Catalog;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.playlist1.Quiz_PlayList;
import com.cynonex.ab_qcm.searche.Question_Activity;
import com.google.firebase.firestore.FirebaseFirestore;

import encoding.Encodings;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Random;

import numbers.Numbers;

public final class SortComparator implements Comparator {

    public static final SortComparator BY_COMMENT = new SortComparator(0);
    public static final SortComparator BY_COMMENT_LIST = new SortComparator(1);
    public static final SortComparator BY_DATE = new SortComparator(2);
    public static final SortComparator BY_TITLE = new SortComparator(3);
    public static final SortComparator BY_FILE_NAME = new SortComparator(4);
    public static final SortComparator BY_NATURAL = new SortComparator(5);

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int result;
        switch (this.mode) {
            case 0: {
                // Cases 0 and 1 delegate entirely to static methods of Cardio_034 and
                // Quiz_PlayList.
                result = Cardio_034.compareCommentsByDate((Commentaire) o1, (Commentaire) o2);
                break;
            }
            case 1: {
                result = Quiz_PlayList.compareByDate((Commentaire) o1, (Commentaire) o2);
                break;
            }
            case 2: {
                Commentaire comment1 = (Commentaire) o1;
                Commentaire comment2 = (Commentaire) o2;
                FirebaseFirestore db = Question_Activity.firestoreDb;
                // Ascending order by getDate() using its own compareTo; a null date on comment1
                // throws NullPointerException.
                result = comment1.getDate().compareTo(comment2.getDate());
                break;
            }
            case 3: {
                // Ascending by key, using the key type's own compareTo.
                result = ((Catalog.Entry) o1).getKey().compareTo(((Catalog.Entry) o2).getKey());
                break;
            }
            case 4: {
                File f1 = (File) o1;
                File f2 = (File) o2;
                Charset cs = Encodings.DEFAULT_CHARSET;
                // Comparing f2 with f1 reverses the order. With f1 named "a.txt" and f2 named
                // "b.txt", the result is positive, so a.txt sorts after b.txt and names run from Z
                // to A.
                result = f2.getName().compareTo(f1.getName());
                break;
            }
            default: {
                Comparable c1 = (Comparable) o1;
                Comparable c2 = (Comparable) o2;
                Random r = Numbers.RANDOM;
                // Unchecked natural order, so both arguments must be mutually comparable or
                // compareTo throws.
                result = c1.compareTo(c2);
                break;
            }
        }
        return result;
    }
}
