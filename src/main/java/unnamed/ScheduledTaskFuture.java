/*
 * Lets a plain FutureTask stand where a ScheduledFuture is required. Running, cancelling and
 * result retrieval all delegate to the wrapped task, while ordering and delay queries throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledTaskFuture<V> implements RunnableFuture<V>, ScheduledFuture<V> {

    public final FutureTask<V> task;

    public ScheduledTaskFuture(Callable<V> callable) {
        this.task = new FutureTask<>(callable);
    }

    /**
     * In this form the task completes with the given result once the runnable returns.
     */
    public ScheduledTaskFuture(Runnable runnable, V result) {
        this.task = new FutureTask<>(runnable, result);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    @Override
    public int compareTo(final Delayed o) {
        // Ordering and delay both throw, so this object must not be put in a delay-ordered queue
        // such as a DelayQueue or a scheduled executor's work queue.
        throw new UnsupportedOperationException();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return task.get();
    }

    @Override
    public long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public boolean isDone() {
        return task.isDone();
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }
}
