/*
 * Immutable pair of a string and a long, both final and set only by the constructor.
 */
package sorting;

/**
 * Two-part sort key: ItemComparator.BY_RANK orders by primary, then by secondary.
 */
public class SortKey {
    public final String primary;
    public final long secondary;

    public SortKey(String primary, long secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
