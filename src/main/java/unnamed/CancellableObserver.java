/*
 * Sits between a source and a downstream observer so that subscribing can be deferred: run
 * subscribes this object to the source, and onSubscribe keeps the upstream disposable in the
 * atomic reference this class extends. Items and errors go straight through to downstream. On
 * completion, the upstream reference and the separate disposable holder are both disposed before
 * downstream is told.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableObserver extends AtomicReference<Disposable> implements Consumer2, Disposable, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final Consumer2 downstream;
    public final Observable3 source;
    public final AtomicDisposable disposables;

    public CancellableObserver(Consumer2 downstream, Observable3 source) {
        super();
        this.downstream = downstream;
        this.source = source;
        this.disposables = new AtomicDisposable();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableUtils.set(this, disposable);
    }

    @Override
    public final void onNext(Object o) {
        this.downstream.onNext(o);
    }


    @Override
    public final void onComplete() {
        // Both disposals come before downstream.onComplete, so nothing upstream is still linked
        // once downstream sees the end.
        DisposableUtils.dispose(this);
        AtomicDisposable atomicDisposable = this.disposables;
        DisposableUtils.dispose(atomicDisposable);
        this.downstream.onComplete();
    }

    @Override
    public final boolean isDisposed() {
        // Reports only on the upstream reference held by this object, not on the separate holder.
        return DisposableUtils.isDisposed((Disposable) get());
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public final void run() {
        this.source.subscribe(this);
    }
}
