/*
 * Watches a completable on behalf of a parent. Errors go straight to the parent. Completion is
 * handed to the scheduler as a task built from this observer and the parent. The held reference is
 * the upstream disposable: the parent hears of the subscription only when setOnce accepts it, and
 * dispose cancels it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledInnerObserver extends AtomicReference implements CompletableObserver, Disposable {
    private static final long serialVersionUID = -8565274649390031272L;
    public final Consumer2 parent;
    public final Observable3 scheduler;

    public ScheduledInnerObserver(Consumer2 parent, Observable3 scheduler) {
        this.parent = parent;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            this.parent.onSubscribe(this);
        }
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
        ViewModelStore task = new ViewModelStore(5, this, this.parent);
        this.scheduler.scheduleDirect(task);
    }

    @Override
    public final void onError(Throwable th) {
        this.parent.onError(th);
    }
}
