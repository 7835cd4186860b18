/*
 * A coroutine context element that pairs a value with a ThreadLocal and is identified by a
 * ThreadLocalKey built around that ThreadLocal. It acts as a one-element context: when the key
 * matches, get returns the element itself and minusKey returns the empty context. fold applies the
 * operation once to this element, and plus delegates to Preconditions.foldPlus.
 */
package unnamed;

public final class ThreadLocalElement implements ContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalElement(ContextValue value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final ContextElement get(CoroutineKey otherKey) {
        return key.equals(otherKey) ? (ContextElement) this : null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineKey otherKey) {
        return key.equals(otherKey) ? (CoroutineContext) EmptyContext.instance : (CoroutineContext) this;
    }

    @Override
    public final CoroutineKey getKey() {
        return (CoroutineKey) key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ')';
    }

    @Override
    public final Object fold(Object initial, CoroutineBody operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return Preconditions.foldPlus(this, other);
    }
}
