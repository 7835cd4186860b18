/*
 * Delivers to a subscriber through a CompletionDisposable that the scheduler runs after delay in
 * unit, then passes the scheduler's returned handle and that disposable to DisposableHelper.d.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscription extends h40 {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;

    public DelayedSubscription(long delay, TimeUnit unit, Scheduler2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(t40 t) {
        CompletionDisposable completionDisposable = new CompletionDisposable(t);
        // onSubscribe comes before scheduling so the subscriber holds its disposable before the
        // scheduled task can run.
        t.onSubscribe(completionDisposable);
        DisposableHelper.d(completionDisposable, this.scheduler.scheduleDirect(completionDisposable, this.delay, this.unit));
    }
}
