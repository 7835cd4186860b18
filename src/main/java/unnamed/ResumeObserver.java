/*
 * Relays items and errors to a downstream observer. On the first completion it subscribes itself
 * to a fallback observable, so downstream only sees completion after the fallback completes too.
 * The current upstream disposable lives in this AtomicReference and is swapped in onSubscribe, so
 * dispose cancels whichever source is active.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeObserver extends AtomicReference<Disposable> implements Observer2, CompletableObserver, Disposable
{
    private static final long serialVersionUID = -8948264376121066672L;
    public final Observer2 downstream;
    public Observable fallback;

    public ResumeObserver(Observer2 child, Observable other)
    {
        this.fallback = other;
        this.downstream = child;
    }

    @Override
    public final void onSubscribe(Disposable d)
    {
        // replace swaps in the new source's disposable without disposing the finished one it
        // replaces.
        DisposableHelper.replace(this, d);
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed()
    {
        return DisposableHelper.isDisposed((Disposable)this.get());
    }

    @Override
    public final void onComplete()
    {
        Observable f = this.fallback;
        if (f == null)
        {
            this.downstream.onComplete();
        }
        else
        {
            // Cleared before subscribing so the fallback's own completion reaches downstream
            // instead of starting it a second time.
            this.fallback = null;
            f.subscribe(this);
        }

    }

    @Override
    public final void onError(Throwable t)
    {
        this.downstream.onError(t);
    }

    @Override
    public final void onNext(Object t)
    {
        this.downstream.onNext(t);
    }
}
