/*
 * Saves and restores thread-local values for a coroutine context. threadContextElements folds the
 * context with countElements into either an Integer count or a single ThreadLocalElement.
 * updateThreadContext maps a count of 0 to NO_THREAD_ELEMENTS. For a single element it installs
 * the element's value and returns the previous one, and for any other count it returns a
 * ThreadContextSnapshot built by folding with updateState. restoreThreadContext takes that
 * returned state and puts the old values back.
 */
package unnamed;

public abstract class ThreadContextKt {

    public static final LocationCityIdMapper NO_THREAD_ELEMENTS = new LocationCityIdMapper("NO_THREAD_ELEMENTS", 0);
    public static final ElementKey countElements = new ElementKey(6);
    public static final ElementKey findElement = new ElementKey(7);
    public static final ElementKey updateState = new ElementKey(8);

    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        // Nothing was installed, so there is nothing to restore.
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        if (oldState instanceof ThreadContextSnapshot) {
            ThreadContextSnapshot state = (ThreadContextSnapshot) oldState;
            ThreadLocalElement[] elements = state.elements;
            // Restores from the last element to the first; for example, with three elements
            // indices 2, 1 and 0 are set in that order, and an empty snapshot returns at once.
            int i = elements.length - 1;
            if (i < 0) {
                return;
            }
            ThreadLocalElement element;
            while (true) {
                int i2 = i - 1;
                element = elements[i];
                element.getClass();
                Object value = state.values[i];
                element.threadLocal.set(value);
                if (i2 < 0) {
                    return;
                }
                i = i2;
            }
        } else {
            // Any other state is the old value of the single element, which is found again in the
            // context with findElement.
            Object found = context.fold(null, findElement);
            found.getClass();
            ((ThreadLocalElement) found).threadLocal.set(oldState);
        }
    }

    public static final Object threadContextElements(CoroutineContext coroutineContext) {
        Object result = coroutineContext.fold(0, countElements);
        result.getClass();
        return result;
    }

    public static final Object updateThreadContext(CoroutineContext coroutineContext, Object obj) {
        // A null obj means the caller has no precomputed result, so the context is folded here.
        if (obj == null) {
            obj = threadContextElements(coroutineContext);
        }
        // This identity comparison works because Integer.valueOf returns cached instances for
        // values from -128 to 127, including 0.
        if (obj == Integer.valueOf(0)) {
            return NO_THREAD_ELEMENTS;
        }
        if (!(obj instanceof Integer)) {
            ThreadLocalElement threadLocalElement = (ThreadLocalElement) obj;
            ThreadLocal threadLocal = threadLocalElement.threadLocal;
            Object obj2 = threadLocal.get();
            threadLocal.set(threadLocalElement.value);
            return obj2;
        }
        // The count sizes the snapshot before updateState fills it with each element and its
        // previous value.
        return coroutineContext.fold(new ThreadContextSnapshot(((Number) obj).intValue(), coroutineContext), updateState);
    }
}
