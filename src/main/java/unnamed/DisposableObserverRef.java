/*
 * Observes a completable source while also serving as its own cancel handle. The atomic reference
 * holds the upstream Disposable received in onSubscribe, and either terminal signal replaces it
 * with the DISPOSED sentinel, so isDisposed() turns true after completion or error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableObserverRef extends AtomicReference implements CompletableObserver , Disposable {
    private static final long serialVersionUID = -7545121636549663526L;


    @Override
    public final void onSubscribe(Disposable resource) {
        DisposableHelper.f(this,resource);
    }

    @Override
    public final void dispose() {
        DisposableHelper.a(this);
    }

    @Override
    public final boolean isDisposed() {
        // Reference comparison against the sentinel; a stored upstream Disposable or null both
        // read as not disposed.
        return get()==DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        // There is no downstream to pass the error to, so it is wrapped and routed to the global
        // plugin error handler.
        RxPlugins.onError(new UndeliverableError(e));
    }
}
