/*
 * Shared coroutine scope whose context is the empty context, so it adds no dispatcher, job or
 * other element.
 */
package unnamed;

public final class DefaultContextProvider implements CoroutineScope {
    public static final DefaultContextProvider INSTANCE = new DefaultContextProvider();

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getContext() {
        return EmptyContext.instance;
    }
}
