/*
 * Single Comparator whose mode picks the ordering: comment comparisons delegated to Cardio_034 or
 * Quiz_List, a two-key SortKey order, or Score's natural order. The four static instances cover
 * modes 0 to 3, and any value above 3 behaves like 3.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_034;
import com.cynonex.ab_qcm.Commentaire;
import com.cynonex.ab_qcm.PlayList.Quiz_List;

import java.util.Comparator;

import numbers.Numbers;
import scores.Score;
import sorting.SortKey;

public final class ItemComparator implements Comparator {

    public static final ItemComparator BY_COMMENT = new ItemComparator(0);
    public static final ItemComparator BY_COMMENT_LIST = new ItemComparator(1);
    public static final ItemComparator BY_RANK = new ItemComparator(2);
    public static final ItemComparator BY_SCORE = new ItemComparator(3);

    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Each case casts both arguments, so objects of the wrong type throw ClassCastException.
        switch (this.mode) {
            case 0: {
                return Cardio_034.compareCommentsByTimestamp((Commentaire) o1, (Commentaire) o2);
            }
            case 1: {
                return Quiz_List.compareCommentDates((Commentaire) o1, (Commentaire) o2);
            }
            case 2: {
                SortKey a = (SortKey) o1;
                SortKey b = (SortKey) o2;
                // A nonzero primary result is returned unchanged. Only ties on primary fall
                // through to Numbers.compare on secondary, so keys with equal primaries are
                // ordered by their secondary values.
                int compareTo = a.primary.compareTo(b.primary);
                return compareTo == 0
                        ? Numbers.compare(a.secondary, b.secondary)
                        : compareTo;
            }
            default: {
                return ((Score) o1).compareTo((Score) o2);
            }
        }
    }
}
