/*
 * Comparator selected by mode: comment dates through Cardio_036, Long values in descending order,
 * natural Comparable order, or RankedItem order with pinned items first. Modes above 3 take the
 * last ordering.
 */
package app.quiz2;

import com.cynonex.ab_qcm.Cardio_036;
import com.cynonex.ab_qcm.Commentaire;

import java.util.Comparator;

import ranking.RankedItem;
import sorting.SortOrders;

public final class MultiComparator implements Comparator {

    public static final MultiComparator BY_COMMENT = new MultiComparator(0);
    public static final MultiComparator BY_LONG_DESC = new MultiComparator(1);
    public static final MultiComparator BY_NATURAL = new MultiComparator(2);
    public static final MultiComparator BY_FLAG_RANK = new MultiComparator(3);
    public final int mode;

    public MultiComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                return Cardio_036.compareCommentsByDate((Commentaire) o1, (Commentaire) o2);
            }
            case 1: {
                Long l1 = (Long) o1;
                Long l2 = (Long) o2;
                Comparator<Long> cmp = SortOrders.Defaults.LONG_COMPARATOR;
                // The arguments are swapped so larger values come first: comparing 5 with 3 gives
                // a negative result, which places 5 before 3.
                return l2.compareTo(l1);
            }
            case 2: {
                return ((Comparable) o1).compareTo((Comparable) o2);
            }
            default: {
                RankedItem c1 = (RankedItem) o1;
                RankedItem c2 = (RankedItem) o2;

                // Pinned items first, then by index
                if (c1.isPinned() && !c2.isPinned()) {
                    return -1;
                }
                if (c2.isPinned() && !c1.isPinned()) {
                    return 1;
                }
                // Reached when both items or neither are pinned. Integer.compare avoids the
                // overflow that subtracting indices could cause; unpinned items at index 4 and 2
                // give 1, so index 2 sorts first.
                return Integer.compare(c1.getPosition().getIndex(), c2.getPosition().getIndex());
            }
        }
    }
}
