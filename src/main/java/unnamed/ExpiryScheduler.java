/*
 * Keeps a queue of ScheduledTask entries and, when given a time unit, starts a one-thread
 * scheduled executor that calls run() repeatedly, using the interval as both the first delay and
 * the gap between runs. Each run walks the queue from its head and removes every task whose
 * deadline has passed, disposing it through the DisposableGroup. It stops at the first task that
 * has not expired, so tasks must be added in deadline order for later expired ones to be reached.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Periodically removes expired tasks from the queue and disposes them.
 */
public final class ExpiryScheduler implements Runnable {
    public final long intervalNanos;
    public final ConcurrentLinkedQueue<ScheduledTask> pendingTasks;
    public final ThreadFactory threadFactory;
    public final DisposableGroup dispatcher;
    public final ScheduledFuture<?> cleanupFuture;
    public final ScheduledExecutorService executor;

    public ExpiryScheduler(long intervalNanos, TimeUnit timeObject, ThreadFactory threadFactory) {
        // A null unit gives an interval of 0 and creates no executor, so expired tasks are then
        // removed only when run() is called directly.
        this.intervalNanos = timeObject != null ? timeObject.toNanos(intervalNanos) : 0L;
        pendingTasks = new ConcurrentLinkedQueue<>();
        dispatcher = new DisposableGroup();
        this.threadFactory = threadFactory;
        ScheduledExecutorService executor = null;
        ScheduledFuture<?> cleanupFuture = null;
        if (timeObject != null) {
            executor = Executors.newScheduledThreadPool(1, Scheduler2.DEFAULT_THREAD_FACTORY);
            // With a fixed delay, a slow pass pushes the next one back instead of overlapping it.
            cleanupFuture = executor.scheduleWithFixedDelay(this, this.intervalNanos, this.intervalNanos, TimeUnit.NANOSECONDS);
        }
        this.executor = executor;
        this.cleanupFuture = cleanupFuture;
    }

    /**
     * Evicts tasks whose deadline has passed, stopping at the first one still pending.
     */
    @Override
    public final void run() {
        ConcurrentLinkedQueue<ScheduledTask> queue = this.pendingTasks;
        if (!queue.isEmpty()) {
            // One timestamp serves the whole pass, so a task that expires during the walk waits
            // for the next run.
            long now = System.nanoTime();
            for (ScheduledTask e : queue) {
                if (e.deadlineNanos <= now) {
                    // Only the call that actually removed the task disposes it, so a task taken
                    // out concurrently is not disposed here a second time.
                    if (queue.remove(e)) {
                        dispatcher.removeAndDispose(e);
                    }
                    continue;
                }
                // The first task that has not expired ends the pass, and the entries behind it are
                // left unchecked.
                return;
            }
        }
    }
}
