/*
 * A shared singleton source that signals subscription with a no-op disposable and then completion;
 * its get() yields null.
 */
package unnamed;

// Completes immediately without emitting any item.
public final class EmptySource extends ReactiveStream implements Source {
    public static final EmptySource INSTANCE = new EmptySource();

    @Override
    public final void subscribeActual(Observer2 observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object get() {
        return null;
    }
}
