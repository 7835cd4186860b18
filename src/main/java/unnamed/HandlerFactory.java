/*
 * Builds a Handler on a given Looper whose messages are asynchronous where the platform allows. On
 * API 28 and above it calls Handler.createAsync through reflection. Below that it uses the hidden
 * (Looper, Callback, boolean) constructor, and a plain Handler if that constructor is absent. Any
 * other failure is rethrown as it is, without wrapping. Class initialization builds a CoroutineJob
 * on the main looper's handler and catches any failure, so loading the class does not throw.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class HandlerFactory {
    private static volatile Choreographer choreographer;

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Method method;
                method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                Object invoke = method.invoke(null, looper);
                // Throws NullPointerException right away if createAsync returned null, rather than
                // returning a null Handler.
                invoke.getClass();
                return (Handler) invoke;
            } else {
                try {
                    Constructor<Handler> constructor =
                            Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                    // The true argument is the async flag, so messages posted through this handler
                    // are not held back by sync barriers.
                    return constructor.newInstance(looper, null, true);
                } catch (NoSuchMethodException e) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return new Handler(looper);
                }
            }
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, so the checked exceptions from reflection
            // escape without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with its own
        // type.
        throw (T) throwable;
    }

    static {
        Object u;
        try {
            u = new CoroutineJob(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable exception) {
            u = new Failure(exception);
        }
        CoroutineJob it = u instanceof Failure ? null : (CoroutineJob) u;
    }
}
