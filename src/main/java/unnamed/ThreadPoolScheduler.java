/*
 * Runs tasks on a ScheduledThreadPoolExecutor with one core thread built by the given
 * ThreadFactory. Each task is wrapped in a ScheduledTask, optionally registered in a
 * DisposableGroup, then submitted at once or after its delay. Once dispose sets disposed and calls
 * shutdownNow, scheduleDirect returns NoOpDisposable.INSTANCE without scheduling anything.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ThreadPoolScheduler
        extends Worker2 {

    public final ScheduledThreadPoolExecutor executor;
    public volatile boolean disposed;

    public ThreadPoolScheduler(ThreadFactory threadFactory) {

        executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        // Whether cancelled tasks leave the executor's queue comes from
        // SchedulerPoolConfig.REMOVE_ON_CANCEL.
        executor.setRemoveOnCancelPolicy(SchedulerPoolConfig.REMOVE_ON_CANCEL);
    }

    @Override
    public final DisposableResource scheduleDirect(Runnable run, long delay, TimeUnit unit) {

        DisposableResource disposable;

        if (disposed) {
            disposable = NoOpDisposable.INSTANCE;
        }
        else {
           disposable = scheduleActual(run, delay, unit, null);
        }

        return disposable;
    }

    @Override
    public final void dispose() {

        if (!disposed) {

            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public final void schedule(Runnable r) {

        // The null unit is never read, because a delay of 0 takes the submit path.
        scheduleDirect(r, 0L, null);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    public final ScheduledTask scheduleActual(
            Runnable run, long delay,
            TimeUnit unit, DisposableGroup parent) {

        ScheduledTask sr = new ScheduledTask(run, parent);

        if (parent == null) {
            // NO-OP
        } else {

            boolean added =
                    parent.add(sr);

            // When the group refuses the task, it is returned without ever reaching the executor.
            if (!added) {

                return sr;
            }
        }

        Future<?> f;

        try {
            // Delays of zero or below run as soon as the thread is free; positive delays need a
            // non-null unit, or ScheduledThreadPoolExecutor.schedule throws NullPointerException.
            if (delay <= 0L) {

                f = executor.submit((Callable) sr);

            } else {

                f = executor.schedule(
                        (Callable)sr, delay, unit);
            }

            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {

            // On rejection, for example after shutdownNow, the task leaves its group and the error
            // is reported; the returned task then has no future set.
            if (parent != null) {

                parent.delete(sr);
            }

            RxPlugins.reportError(ex);
        }

        return sr;
    }
}
