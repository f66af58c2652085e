// Stand-in for the Firebase Realtime Database (FirebaseDatabase): one in-memory JSON tree shared by
// the whole process, plus the registered value listeners. Writes apply at once; their Tasks and
// the listener events are delivered on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root of the tree: nested TreeMaps (children in Firebase key order) with String, Long, Double, Boolean leaves. */
    private TreeMap<String, Object> root = Nodes.newMap();
    final List<Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Nodes.cleanPath(path));
    }

    // ---- tree internals used by references and listeners ----

    synchronized Object read(String path) {
        return Nodes.copy(Nodes.get(root, path));
    }

    /** Writes every (path -> value) at once, then notifies the listeners whose data changed. */
    synchronized Task<Void> write(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            root = Nodes.put(root, e.getKey(), Nodes.toNode(e.getValue()));
        }
        for (Registration r : new ArrayList<>(registrations)) {
            r.deliverIfChanged();
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        post(() -> source.setResult(null));
        return source.getTask();
    }

    synchronized void listen(Registration r) {
        registrations.add(r);
        r.deliverIfChanged();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A value listener on a query; a single-value one is removed after its first event. */
    static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        private boolean first = true;
        private Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void deliverIfChanged() {
            final DataSnapshot snapshot = query.snapshot();
            Object state = snapshot.state();
            if (first || !state.equals(last)) {
                first = false;
                last = state;
                if (once) {
                    query.database.registrations.remove(this);
                }
                post(() -> listener.onDataChange(snapshot));
            }
        }
    }
}
