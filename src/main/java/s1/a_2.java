/*
 * Runs androidx.startup Initializer classes found in metadata. c(Context) returns a single
 * process-wide instance built under double-checked locking. a(Bundle) gathers every key whose
 * value equals the androidx_startup string and that names an Initializer class, then calls b for
 * each one. b creates each component after its dependencies, depth-first, and caches the result in
 * `a` by class.
 */
package s1;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.tracing.Trace;

import com.cynonex.ab_qcm.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a_2 {
    /**
     * Lock used only while the singleton is being created.
     */
    public static final Object e = new Object();
    /**
     * Volatile so that a thread passing the first null check in c sees a fully constructed
     * instance published by another thread.
     */
    public static volatile a_2 d = null;
    /**
     * The application context, passed to every create call; holding it keeps the singleton from
     * pinning a shorter-lived Context.
     */
    public final Context c;
    /**
     * Classes found by discovery; being a set, a class listed under two keys is recorded once.
     */
    public final Set<Class<? extends Initializer<?>>> b;
    /**
     * Results of create, keyed by component class; a key is present only after its create has
     * succeeded.
     */
    public final Map<Class<?>, Object> a;

    public a_2(Context context) {
        c = context.getApplicationContext();
        b = new HashSet<>();
        a = new HashMap<>();
    }

    public static a_2 c(Context context) {
        if (d == null) {
            synchronized (e) {
                if (d == null) {
                    d = new a_2(context);
                }
            }
        }
        return d;
    }

    public void a(Bundle bundle) {
        String metadata_label = c.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One set is shared across all top-level calls. b removes each component when it
                // finishes, so the set is empty again between iterations unless a call threw.
                Set<Class<?>> conflicting = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // The null default means non-string metadata values never match the label.
                    String value = bundle.getString(key, null);
                    if (metadata_label.equals(value)) {
                        final Class<? extends Initializer<?>> clazz = (Class<? extends Initializer<?>>) Class.forName(key);
                        // Classes not assignable to Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            b.add(clazz);
                        }
                    }
                }
                // initialize all the discovered initializers.
                for (Class<? extends Initializer<?>> initializerClass : b) {
                    b(initializerClass, conflicting);
                }
            } catch (ClassNotFoundException exception) {
                // Discovery finishes before any create runs, so a key naming a missing class stops
                // the call before any initializer executes.
                throw new c_2(exception);
            }
        }
    }

    /**
     * Depth-first. Every class in the list returned by dependencies() is built before this component's create(c)
     * runs. `initializing` holds the current chain, so meeting a component twice means a cycle.
     * Cached results in `a` ensure each component runs at most once.
     */
    public final <T> T b(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Cycle example: A depends on B and B on A. b(A) adds A, b(B) adds B, B's dependencies
            // lead to b(A), and A is already in the set, so it throws. Inside a nested call, the
            // enclosing frame's catch wraps this in c_2.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!a.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor. Reflection failures, like errors in create,
                    // are caught below and wrapped in c_2.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // Cached dependencies are skipped here; uncached ones are built
                            // recursively, and their results are stored in `a` for later lookups.
                            if (!a.containsKey(clazz)) {
                                b(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(c);
                    // The component is removed from the chain only on success, so after a failure
                    // it stays in `initializing`.
                    initializing.remove(component);
                    a.put(component, result);
                } catch (Throwable throwable) {
                    throw new c_2(throwable);
                }
            } else {
                result = a.get(component);
            }
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
