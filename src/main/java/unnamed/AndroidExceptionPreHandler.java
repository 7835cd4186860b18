/*
 * On Android API 26 and 27 only, looks up Thread's static getUncaughtExceptionPreHandler by
 * reflection, caches the outcome in preHandler, and passes each handled throwable to the handler
 * it returns, on the current thread. The lookup runs on the first handleException call in that
 * range; later calls reuse the cached Method, or skip the call when no usable method was found.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Passes exceptions to the thread's uncaught-exception pre-handler on Android API 26 and 27.
 * On other versions nothing happens.
 */
public final class AndroidExceptionPreHandler extends BaseKeyedElement implements ExceptionHandlerElement {

    // this until the lookup has run, afterwards the found Method or null
    private volatile Object preHandler;

    public AndroidExceptionPreHandler() {
        super(KindedHelper.KIND_ONE);
        // Storing this marks the lookup as not yet run, because null is kept to mean the lookup
        // found nothing.
        this.preHandler = this;
    }

    @Override
    public final void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {

            final Object cur = this.preHandler;
            final Method method = cur != this ? (Method) cur : lookupPreHandler();

            final Object result = method != null ? method.invoke(null) : null;

            final Thread.UncaughtExceptionHandler handler =
                    result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;

            if (handler != null) handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }

    private Method lookupPreHandler() {
        Method method;
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // A non-public or instance method counts as missing, since it is later called with
            // invoke(null).
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                method = null;
            }
        } catch (Throwable ignored) {
            method = null;
        }
        this.preHandler = method;
        return method;
    }
}
