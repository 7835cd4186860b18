/*
 * Forwards items, errors and completion downstream, and fails with a TimeoutException when no new
 * item arrives within the timeout after the last one. The AtomicLong value counts items, and
 * Long.MAX_VALUE marks the terminal state. Completion, error and timeout each swap that value in
 * before emitting, so only one terminal signal goes downstream. Each item cancels the pending
 * timer and schedules a TimeoutRunnable tagged with the new count, which fires only if the count
 * has not moved since.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicLong implements Observer2, Disposable, TimeoutListener {
    private static final long serialVersionUID = 3764492702657003550L;
    public final Observer2 downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final Worker2 worker;
    public final AtomicDisposable timer;
    public final AtomicReference upstream;

    public TimeoutObserver(Observer2 observer, long timeout, Worker2 worker) {
        this.downstream = observer;
        this.timeout = timeout;
        // The timeout is always measured in milliseconds.
        this.unit = TimeUnit.MILLISECONDS;
        this.worker = worker;
        this.timer = new AtomicDisposable();
        this.upstream = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
        this.worker.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.upstream.get());
    }

    @Override
    public final void onComplete() {
        // getAndSet lets completion through only once; if a timeout or error already stored
        // MAX_VALUE, the call is dropped.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.timer.getClass();
            DisposableHelper.dispose(this.timer);
            this.downstream.onComplete();
            this.worker.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.timer.getClass();
            DisposableHelper.dispose(this.timer);
            this.downstream.onError(th);
            this.worker.dispose();
            return;
        }
        // An error after termination cannot go downstream, so it is passed to the global error
        // reporter.
        Exceptions.reportError(th);
    }

    @Override
    public final void onNext(Object obj) {
        long current = get();
        if (current != Long.MAX_VALUE) {
            long next = current + 1;
            // compareAndSet fails if a timeout or terminal signal changed the count meanwhile, and
            // then the item is dropped. Example: at count 4 an item moves it to 5, and the timer
            // tagged 5 fires only if no sixth item came.
            if (compareAndSet(current, next)) {
                AtomicReference timerRef = this.timer;
                ((Disposable) timerRef.get()).dispose();
                this.downstream.onNext(obj);
                TimeoutRunnable task = new TimeoutRunnable(next, this);
                long timeout = this.timeout;
                TimeUnit timeUnit = this.unit;
                Disposable disposable = this.worker.schedule(task, timeout, timeUnit);
                timerRef.getClass();
                DisposableHelper.replace(timerRef, disposable);
            }
        }
    }

    @Override
    public final void onTimeout(long index) {
        // This succeeds only when no item or terminal signal changed the count after this timer
        // was scheduled; then upstream is cancelled before the error is sent.
        if (compareAndSet(index, Long.MAX_VALUE)) {
            DisposableHelper.dispose(this.upstream);
            this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(this.timeout, this.unit)));
            this.worker.dispose();
        }
    }
}
