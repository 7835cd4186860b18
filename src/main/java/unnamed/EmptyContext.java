/*
 * Coroutine context with no elements, kept as one shared singleton. Lookups find nothing, removing
 * a key changes nothing, adding another context yields that context, and fold returns its initial
 * value untouched. readResolve makes deserialization return the same instance, so the constant
 * hashCode of 0 fits identity equality.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    private static final long serialVersionUID = 0;
    public static final EmptyContext instance = new EmptyContext();

    private final Object readResolve() {
        return instance;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        return this;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement get(ContextKey key) {
        return null;
    }

    @Override // unnamed.CoroutineContext
    public final Object fold(Object obj, CoroutineBody coroutineBody) {
        return obj;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
