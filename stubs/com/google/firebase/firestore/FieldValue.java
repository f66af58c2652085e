// Stand-in for Cloud Firestore's FieldValue: sentinels (increment, arrayUnion, delete) that the
// in-memory FirebaseFirestore applies when a write is committed.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only delete, increment(long) and arrayUnion exist here; Firestore also offers serverTimestamp,
 * arrayRemove and increment(double).
 */
public class FieldValue {
    static final int DELETE = 0;
    static final int INCREMENT = 2;
    static final int ARRAY_UNION = 3;

    final int kind;
    final Object operand;

    private FieldValue(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return new FieldValue(DELETE, null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(INCREMENT, l);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(ARRAY_UNION, Values.normalize(new ArrayList<>(Arrays.asList(elements))));
    }
}
