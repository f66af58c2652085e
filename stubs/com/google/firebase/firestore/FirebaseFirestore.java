// Stand-in for Cloud Firestore (FirebaseFirestore): one in-memory database shared by the whole
// process. It keeps every document (path -> field map) and the registered snapshot listeners;
// writes apply at once, and their Tasks and listener events are delivered on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("users/u1") -> its fields. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    /** Live snapshot listeners, each remembering the last result it delivered. */
    final List<Registration<?>> registrations = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.checkCollection(collectionPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function and applies its writes with no other write in between; a thrown exception fails it. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        synchronized (this) {
            Transaction transaction = new Transaction();
            T result;
            try {
                result = function.apply(transaction);
            } catch (FirebaseFirestoreException e) {
                return failed(e);
            }
            commit(transaction.writes);
            return done(result);
        }
    }

    // ---- store internals used by the references, batches and listeners ----

    /** Applies the writes all-or-nothing; then every listener whose result changed gets an event. */
    Task<Void> commit(List<WriteBatch.Write> writes) {
        synchronized (this) {
            Map<String, Boolean> exists = new HashMap<>();
            for (WriteBatch.Write w : writes) {
                boolean present = exists.containsKey(w.path) ? exists.get(w.path) : documents.containsKey(w.path);
                if (w.kind == WriteBatch.Write.UPDATE && !present) {
                    return failed(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + w.path,
                            FirebaseFirestoreException.Code.NOT_FOUND));
                }
                exists.put(w.path, w.kind != WriteBatch.Write.DELETE);
            }
            for (WriteBatch.Write w : writes) {
                w.applyTo(documents);
            }
            for (Registration<?> r : new ArrayList<>(registrations)) {
                r.deliverIfChanged();
            }
        }
        return done(null);
    }

    ListenerRegistration listen(Registration<?> r) {
        synchronized (this) {
            registrations.add(r);
            r.deliverIfChanged();
        }
        return r;
    }

    static <T> Task<T> done(final T result) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    static <T> Task<T> failed(final Exception e) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(e));
        return source.getTask();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A snapshot listener on a document or a query; gets the new snapshot on the main looper when its result changes. */
    abstract static class Registration<T> implements ListenerRegistration {
        private final EventListener<T> listener;
        private Object lastState;
        private boolean first = true;
        private boolean removed;

        Registration(EventListener<T> listener) {
            this.listener = listener;
        }

        /** The current result, read from the store. */
        abstract T snapshot();

        /** A comparable view of a result. */
        abstract Object state(T snapshot);

        void deliverIfChanged() {
            final T snapshot = snapshot();
            Object state = state(snapshot);
            if (first || !state.equals(lastState)) {
                first = false;
                lastState = state;
                post(() -> {
                    if (!removed) {
                        // The error argument is always null in this stub, where Firestore passes
                        // an exception when a listen fails.
                        listener.onEvent(snapshot, null);
                    }
                });
            }
        }

        @Override
        public void remove() {
            synchronized (INSTANCE) {
                removed = true;
                INSTANCE.registrations.remove(this);
            }
        }
    }
}
