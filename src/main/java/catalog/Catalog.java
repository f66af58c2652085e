/*
 * Only a namespace: the private constructor prevents instances, and Entry is its sole member.
 */
package catalog;

/**
 * A list of keyed entries; SortComparator.BY_TITLE orders entries by key.
 */
public final class Catalog {
    private Catalog() {
    }

    public interface Entry {
        String getKey();
    }
}
