/*
 * Supplies a task executor backed by a fixed pool of four threads built by PoolThreadFactory,
 * along with a lock object and a volatile handler field. A static factory makes handlers whose
 * messages are asynchronous: the public API on Android 9 and later, a reflective constructor call
 * otherwise.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHelper
extends TaskExecutorBase {
    public final Object lock = new Object();
    public volatile Handler mainHandler;
    public final ExecutorService executor;

    public AsyncHelper() {
        // The pool size is fixed at four, and tasks beyond that wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
    }

    // Creates an asynchronous handler, through the hidden constructor below API 28
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiHandlers.createAsync(looper);
        }
        try {
            return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        }
        catch (IllegalAccessException illegalAccessException) {
            // Any reflection failure yields a plain handler with synchronous messages, so callers
            // always get a working handler.
            return new Handler(looper);
        }
        catch (InstantiationException instantiationException) {
            return new Handler(looper);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            return new Handler(looper);
        }
        catch (InvocationTargetException invocationTargetException) {
            return new Handler(looper);
        }
    }
}
