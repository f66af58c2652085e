/*
 * Groups string values into lists keyed by name in map b; the stored m7.b_2 and map c are set up
 * beside it.
 */
package r7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class qt0 {
    public final m7.b_2 a;
    public final Map b;
    public final Map c;

    public qt0(m7.b_2 logger) {
        this.a = logger;
        this.b = new HashMap();
        this.c = new HashMap();
    }

    // Appends the value to the list kept under the given name.
    public final void a(String name, String value) {
        // A name seen for the first time gets a new empty list, and repeated values are kept, so
        // a("k", "x") called twice leaves ["x", "x"] under "k".
        if (!this.b.containsKey(name)) {
            this.b.put(name, new ArrayList<>());
        }
        ((List) this.b.get(name)).add(value);
    }
}
