/*
 * Runs the startup initializers that are listed in a metadata Bundle, and keeps one shared
 * instance per process. getInstance builds that instance lazily, using double-checked locking on
 * lock. discoverAndInitialize keeps the bundle keys whose value equals the androidx_startup
 * string, loads those classes, and passes each Initializer subclass to initialize. initialize
 * builds a class's dependencies first, depth first, and caches each result in instances, so later
 * requests return the same object. The initializing set spots dependency cycles, and class-loading
 * or construction failures reach callers as StartupException.
 */
package app.init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

public final class AppInitializer {

    /**
     * volatile so that a thread taking the unlocked first check in getInstance only sees a fully
     * constructed object.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final HashMap instances;
    public final HashSet discovered;
    public final Context context;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        instances = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the context from the first call is used; contexts passed on later calls
                    // are ignored.
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final void discoverAndInitialize(Bundle bundle) {
        String startupValue = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    // A key counts only when its string value equals the marker; other metadata
                    // entries in the same bundle are ignored.
                    if (startupValue.equals(bundle.getString(key, null))) {
                        // A listed class must load; a missing one ends all startup with
                        // StartupException.
                        Class<?> clazz = Class.forName(key);
                        // Classes that don't implement Initializer are silently skipped.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }
                // discovered is kept across calls, but classes already in instances are not
                // rebuilt, because initialize returns their cached result.
                for (Class cls : (HashSet<Class>) discovered) {
                    initialize(cls, initializing);
                }
            } catch (ClassNotFoundException cause) {
                throw new StartupException(cause);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initialize(Class cls, HashSet initializing) {
        HashMap hashMap = instances;
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class stays in initializing only while its own dependencies or create run, so
            // meeting it again means it depends on itself; for example A needing B needing A
            // throws on the second A.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            Object obj;
            if (!hashMap.containsKey(cls)) {
                initializing.add(cls);
                try {
                    // Needs a public no-argument constructor; any failure here or in create is
                    // wrapped as StartupException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            // Dependencies that are already built are skipped; the rest are built
                            // before this class's create runs.
                            if (!hashMap.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    obj = initializer.create(context);
                    // A cycle error thrown by a nested call is caught by the catch below and
                    // rewrapped, so callers only ever see StartupException.
                    initializing.remove(cls);
                    hashMap.put(cls, obj);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            }
            // Returns the cached entry, whether it was just stored or came from an earlier call; a
            // null from create is cached as null, because containsKey is still true.
            obj = hashMap.get(cls);
            return obj;
        } finally {
            Trace.endSection();
        }
    }
}
