/*
 * Supplier that builds a different value for each kind code given at construction. Each get() for
 * kinds 2 to 4 creates a new executor, so callers should keep the result, not call again. Kinds 2
 * and 3 wrap a thread pool together with the scheduled executor from ExecutorsRegistrar.d. Any
 * unlisted kind returns null.
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory implements Supplier {
    public final int kind;

    public ExecutorFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Collections.emptySet();
            case 1:
                return ExecutorsRegistrar.a();
            case 2:
                RegistrarDefaults registrarDefaults2 = ExecutorsRegistrar.a;
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
                // Uses a fixed pool of at least two threads, e.g. 2 on a one-core device and 8 on
                // an eight-core one; its threads apply a StrictMode policy that detects everything
                // and logs violations.
                return new ExecutorHolder(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), new NamedThreadFactory("Firebase Lite", 0, threadPolicy)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 3:
                RegistrarDefaults registrarDefaults3 = ExecutorsRegistrar.a;
                // Uses an unbounded cached pool for blocking work, whose threads are created on
                // demand.
                return new ExecutorHolder(Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 4:
                RegistrarDefaults registrarDefaults4 = ExecutorsRegistrar.a;
                return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
            default:
                return null;
        }
    }
}
