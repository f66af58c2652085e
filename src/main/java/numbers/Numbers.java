/*
 * Offers one shared Random and a long comparison that delegates to Long.compare, which cannot
 * overflow the way subtracting two longs can.
 */
package numbers;

import java.util.Random;

/**
 * Number helpers named by the merged comparators in app.quiz2 (ItemComparator, SortComparator).
 */
public final class Numbers {
    public static final Random RANDOM = new Random();

    private Numbers() {
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
