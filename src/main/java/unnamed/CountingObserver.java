/*
 * Joins several completable sources into one. Each source registers its disposable in the shared
 * composite, and each completion decrements a shared counter; the downstream completes when the
 * counter reaches zero. The inherited boolean makes sure that only the first error reaches the
 * downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingObserver
extends AtomicBoolean
implements CompletableObserver,
Disposable {
    private static final long serialVersionUID = -7730517613164279224L;
    public final CompletableObserver downstream;
    public final AtomicInteger remaining;
    public final CompositeDisposable upstream;

    public CountingObserver(CompletableObserver completableObserver, CompositeDisposable compositeDisposable, AtomicInteger atomicInteger) {
        this.downstream = completableObserver;
        this.upstream = compositeDisposable;
        this.remaining = atomicInteger;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
        this.set(true);
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.disposed;
    }

    @Override
    public final void onComplete() {
        // With a counter that starts at 3, the third onComplete brings it to 0 and signals the
        // downstream once.
        if (this.remaining.decrementAndGet() == 0) {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        this.upstream.dispose();
        // Once an earlier error or dispose has set the flag, later errors go to the global handler
        // instead.
        if (this.compareAndSet(false, true)) {
            this.downstream.onError(error);
        } else {
            RxPlugins.onError(error);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream.add(disposable);
    }
}
