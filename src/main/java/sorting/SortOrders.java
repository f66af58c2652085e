/*
 * Holds a shared natural-order comparator for Long values in a nested class that cannot be
 * instantiated; that comparator throws on null elements.
 */
package sorting;

import java.util.Comparator;

/**
 * Default orderings named by MultiComparator.
 */
public final class SortOrders {
    private SortOrders() {
    }

    public static final class Defaults {
        public static final Comparator<Long> LONG_COMPARATOR = Comparator.naturalOrder();

        private Defaults() {
        }
    }
}
