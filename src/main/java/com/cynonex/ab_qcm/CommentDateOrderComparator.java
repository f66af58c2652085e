package com.cynonex.ab_qcm;

import java.util.Comparator;

/* Class used to arrange comments according to their respective posting dates */
public class CommentDateOrderComparator implements Comparator<Commentaire> {
    @Override
    public int compare(Commentaire c1, Commentaire c2) {
        // Oldest first. Both dates must be non-null, and the constructor argument is only
        // accepted, never kept.
        return c1.getDate().compareTo(c2.getDate());
    }

    public CommentDateOrderComparator(final CommentCountLoader2 captured) {
    }
}
