/*
 * Implements a task that completes exactly once, with a result, an error or cancellation. All
 * state sits behind one lock: the first completing call notifies waiters and runs the queued
 * continuations, and later attempts are refused. Static instances provide tasks that are already
 * done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task5 {
    public static final ThreadLocalHolder THREAD_LOCALS;
    public static final Task5 TRUE_TASK;
    public static final Task5 FALSE_TASK;

    /**
     * Once set, no further result, error or cancellation is accepted.
     */
    public boolean completed;

    public boolean cancelled;
    public Object result;
    public Exception error;
    public final Object lock = new Object();
    /**
     * Holds callbacks until completion, then becomes null after they run.
     */
    public ArrayList<ResultCallback> continuations = new ArrayList<>();

    static {
        final ThreadPools2 pools = ThreadPools2.INSTANCE;
        final ExecutorService executor = pools.executor;
        THREAD_LOCALS = pools.threadLocals;
        final ThreadPoolConfig threadPoolConfig = ThreadPoolConfig.INSTANCE;
        final FeatureList featureList = threadPoolConfig.featureList;
        new Task5((Boolean)null);
        TRUE_TASK = new Task5(true);
        FALSE_TASK = new Task5(false);
        new Task5(0);
    }

    /**
     * Completes immediately with the given value, which may be null.
     */
    public Task5(final Boolean trySetResult) {
        this.trySetResult(trySetResult);
    }

    /**
     * Returns at once, before the callable has run. If the executor refuses the work, the
     * completion source records the error wrapped in CanceledException.
     */
    public static Task5 call(final Callable callable, final Executor executor) {
        final WebViewProviderFactoryAdapter completionSource = new WebViewProviderFactoryAdapter(22, false);
        try {
            executor.execute((Runnable)new DelayedMessage(23, (Object)completionSource, (Object)callable, false));
        }
        catch (final Exception e) {
            completionSource.setError(new CanceledException(e));
        }
        return (Task5)completionSource.value;
    }

    /**
     * A fresh task is never completed, so the error is always stored and the illegal-state path
     * after the block cannot be reached here.
     */
    public static Task5 forError(final Exception error) {
        final Task5 task = new Task5();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
        }
        ErrorThrowingHelper.throwIllegalStateSimple("Cannot set the error on a completed task.");
        return null;
    }

    public final Exception getError() {
        synchronized (this.lock) {
            return this.error;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public final boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    /**
     * Calling getError inside the lock is fine because Java monitors are reentrant.
     */
    public final boolean isFaulted() {
        synchronized (this.lock) {
            return this.getError() != null;
        }
    }

    /**
     * Callbacks run in the order they were added, while the lock is held. A failing callback stops
     * the rest, with checked exceptions wrapped in RuntimeException.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (final ResultCallback resultCallback : this.continuations) {
                try {
                    resultCallback.onResult((Task5)this);
                }
                catch (final RuntimeException ex) {
                    throw ex;
                }
                catch (final Exception ex2) {
                    throw new RuntimeException((Throwable)ex2);
                }
            }
            this.continuations = null;
        }
    }

    /**
     * Returns false without change when the task already completed; otherwise marks it completed
     * and cancelled and runs continuations.
     */
    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }
    /**
     * The first completion wins: a task that already has a result, error or cancellation returns
     * false and keeps its original state.
     */
    public final boolean trySetResult(final Object result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            this.runContinuations();
            return true;
        }
    }

    public Task5() {}

    // Creates a task that is already cancelled.
    public Task5(final int cancelledMarker) {
        this.trySetCancelled();
    }
}
