/*
 * Joins a coroutine continuation to a ListenableFuture. resumeWith settles the inner RequestCache
 * future: a normal result becomes its value, a CancellationException cancels it without
 * interruption, and any other exception fails it. The get, isDone, addListener and isCancelled
 * methods all read or wait on that same future. Cancelling through this adapter also completes the
 * completer with null.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter implements ListenableFuture, Continuation {
    public final DelegatingTask2 completer;
    public final RequestCache future;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is completed only when this call actually cancelled the future. A cancel
        // after completion returns false and leaves the completer alone.
        boolean cancelled = this.future.cancel(mayInterruptIfRunning);
        if (cancelled) {
            this.completer.complete(null);
        }
        return cancelled;
    }

    @Override
    public CoroutineContext getContext() {
        return CoroutineContexts.DEFAULT;
    }

    @Override
    public void resumeWith(Object result) {
        Throwable exception = ThrowableHolder.extractThrowable(result);
        if (exception == null) {
            this.future.set(result);
        } else if (exception instanceof CancellationException) {
            this.future.cancel(false);
        } else {
            this.future.setException(exception);
        }
    }

    @Override
    public Object get() throws InterruptedException {
        return this.future.get();
    }

    @Override
    public boolean isCancelled() {
        // Reads the future's state directly and is true only when that state is a Cancelled value.
        return this.future.state instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.future.addListener(listener, executor);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    public ListenableFutureAdapter(DelegatingTask2 completer) {
        this.completer = completer;
        this.future = new RequestCache();
    }
}
