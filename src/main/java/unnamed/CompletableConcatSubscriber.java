/*
 * Runs an iterator of CompletableSources one after another, subscribing to the next only when the
 * previous one completes, and forwards the first error or the final completion downstream. The
 * inherited AtomicInteger counts pending drain requests so that only one thread runs the loop at a
 * time. The shared AtomicDisposable is checked before each source so that disposal stops the
 * chain.
 */
package unnamed;

import j$.util.Objects;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableConcatSubscriber extends AtomicInteger implements CompletableObserver {

    private static final long serialVersionUID = -7965400327305809232L;
    public final CompletableObserver downstream;
    public final AtomicDisposable disposables;
    public final Iterator sources;

    @Override
    public final void onSubscribe(Disposable d) {
        AtomicDisposable atomicDisposable = this.disposables;
        DisposableHelper.d(atomicDisposable, d);
    }

    public final void drain() {
        CompletableObserver completableObserver = this.downstream;
        AtomicDisposable atomicDisposable = this.disposables;
        Iterator it = this.sources;
        // Only the caller that moves the counter from zero enters the loop; other callers just
        // increment it. For example, a source that completes during subscribe calls drain, which
        // raises the count to 2 and returns. decrementAndGet then gives 1, so the loop fetches the
        // next source instead of recursing.
        if (!atomicDisposable.isDisposed() && getAndIncrement() == 0) {
            do {
                // Checked on every pass so that a disposed chain pulls no further sources.
                if (atomicDisposable.isDisposed()) {
                    return;
                }
                boolean hasNext;
                // A failure of the iterator goes downstream as onError and ends the loop.
                try {
                    hasNext = it.hasNext();
                } catch (Throwable th2) {
                    RxPlugins.throwIfFatal(th2);
                    completableObserver.onError(th2);
                    return;
                }
                if (!hasNext) {
                    completableObserver.onComplete();
                    return;
                }
                CompletableSource source;
                try {
                    Object next = it.next();
                    // A null element is reported downstream as an error with this message instead
                    // of being subscribed.
                    Objects.requireNonNull(next, "The CompletableSource returned is null");
                    source = (CompletableSource) next;
                } catch (Throwable th) {
                    RxPlugins.throwIfFatal(th);
                    completableObserver.onError(th);
                    return;
                }
                source.subscribe(this);
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onComplete(){
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    public CompletableConcatSubscriber(CompletableObserver completableObserver, Iterator it) {
        this.downstream = completableObserver;
        this.sources = it;
        this.disposables = new AtomicDisposable();
    }
}
