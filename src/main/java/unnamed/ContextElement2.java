/*
 * A coroutine context element that wraps one ContextValue and reports the shared KEY as its key.
 * Key lookup, key removal and context combination are delegated to Preconditions helpers. fold
 * simply applies the operation once, to the initial value and this element.
 */
package unnamed;

public final class ContextElement2 implements ContextElement {
    public final ContextValue element;

    public ContextElement2(ContextValue uCont) {
        this.element = uCont;
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement minusKey(CoroutineKey key) {
        return Preconditions.minusKey(this, key);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext get(CoroutineKey key) {
        return Preconditions.get(this, key);
    }

    @Override // unnamed.ContextElement
    public final CoroutineKey getKey() {
        return KEY;
    }

    /**
     * Every instance returns this same object from getKey.
     */
    public static final WebViewProviderFactoryFallback KEY = new WebViewProviderFactoryFallback(0);

    @Override // unnamed.CoroutineContext
    public final Object fold(Object initial, CoroutineBody operation) {
        return operation.invoke(initial, this);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return Preconditions.plus(this, context);
    }
}
