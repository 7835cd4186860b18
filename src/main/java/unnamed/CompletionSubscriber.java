/*
 * Relays the end of an upstream completable, as either completion or an error, to a downstream
 * observer on a given scheduler. The AtomicReference holds the current Disposable. onSubscribe
 * sets it once, and each terminal signal replaces it with the scheduled task, so dispose cancels
 * whichever one is pending. run executes on the scheduler. It reads the error field stored before
 * scheduling and emits onError if that field is set, otherwise onComplete.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletionSubscriber extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    private static final long serialVersionUID = 8571289934935992137L;
    public final CompletableObserver downstream;
    public Throwable error;
    public final Scheduler2 scheduler;

    public CompletionSubscriber(CompletableObserver completableObserver, Scheduler2 scheduler) {
        this.downstream = completableObserver;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onError(Throwable th) {
        // The error must be stored before the task is scheduled, or run could execute first and
        // report completion instead.
        this.error = th;
        DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The downstream is told of this subscriber only when setOnce accepts the disposable.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        CompletableObserver completableObserver = this.downstream;
        if (th != null) {
            // The field is cleared before delivery, so it no longer holds the throwable
            // afterwards.
            this.error = null;
            completableObserver.onError(th);
        } else {
            completableObserver.onComplete();
        }
    }
}
