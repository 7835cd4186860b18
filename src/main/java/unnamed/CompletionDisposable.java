/*
 * Completion handle that keeps its current releasable resource in an atomic reference. Running it
 * signals completion to the observer. Disposing it goes through the shared disposal helper, which
 * also answers isDisposed from the held value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletionDisposable extends AtomicReference<Releasable> implements Releasable, Runnable {

    private static final long serialVersionUID = 3167244060586201109L;

    public final CompletionObserver downstream;

    public CompletionDisposable(CompletionObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposalHelper.isDisposed(get());
    }

    @Override
    public final void run() {
        downstream.onComplete();
    }
}
