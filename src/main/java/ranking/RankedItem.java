/*
 * Exposes a pinned flag and a nested Position with an integer index, the two inputs a rank
 * ordering reads.
 */
package ranking;

/**
 * An item with a position that can be pinned: MultiComparator.BY_FLAG_RANK puts pinned items
 * first, then orders by position index.
 */
public interface RankedItem {
    boolean isPinned();

    Position getPosition();

    interface Position {
        int getIndex();
    }
}
