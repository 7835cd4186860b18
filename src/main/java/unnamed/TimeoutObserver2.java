/*
 * Observer that hands a downstream consumer either the value, an error, or a timeout error. The
 * AtomicReference itself holds the upstream Disposable. onSuccess and onError race to swap it to
 * DISPOSED, and only the winner cancels the timeout task and forwards the event. run is the
 * timeout callback, and its message is built from a fixed 10 seconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver2 extends AtomicReference implements Consumer2, Runnable, Disposable {
    private static final long serialVersionUID = 37497744973048446L;
    public final Consumer2 downstream;
    public final long timeoutValue;
    public final TimeUnit timeUnit;
    public final AtomicReference timeoutTask;

    public TimeoutObserver2(Consumer2 downstream) {
        super();
        this.downstream = downstream;
        this.timeoutValue = 10L;
        this.timeUnit = TimeUnit.SECONDS;
        this.timeoutTask = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onSuccess(Object t) {
        Disposable current = (Disposable)this.get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        // compareAndSet against the value just read means that when a concurrent onSuccess or
        // onError got there first, this call does nothing.
        if(current != disposed && this.compareAndSet(current, disposed)) {
            DisposableHelper.dispose(this.timeoutTask);
            this.downstream.onSuccess(t);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.timeoutTask);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable)this.get());
    }

    @Override
    public final void onError(Throwable t) {
        Disposable current = (Disposable)this.get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if(current != disposed && this.compareAndSet(current, disposed)) {
            DisposableHelper.dispose(this.timeoutTask);
            this.downstream.onError(t);
            return;
        }

        // An error that arrives after the observer has ended or been disposed goes to
        // RxPlugins.onError instead of downstream.
        RxPlugins.onError(t);
    }

    @Override
    public final void run() {
        // The timeout error is sent only when this dispose call returns true.
        if(DisposableHelper.dispose(this)) {
            this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(this.timeoutValue, this.timeUnit)));
        }
    }
}
