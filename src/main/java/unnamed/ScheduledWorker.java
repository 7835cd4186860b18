/*
 * Worker handed out by ExpiryScheduler. The constructor takes a ScheduledTask from the pool's
 * pendingTasks queue, or creates one and registers it with the dispatcher, and every schedule call
 * runs on that task, tracked in this worker's CompositeDisposable. Disposing cancels the tracked
 * work once and returns the task to pendingTasks, stamped with an expiry of now plus
 * keepAliveTime. That return happens directly, or through run() scheduled on the task itself when
 * Scheduler.releaseViaSchedule is set.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledWorker extends Worker2 implements Runnable {
    public final ExpiryScheduler pool;
    public final AtomicBoolean disposed;
    public final CompositeDisposable tasks;
    public final ScheduledTask threadTask;

    public ScheduledWorker(ExpiryScheduler pool) {
        this.pool = pool;
        this.disposed = new AtomicBoolean();
        this.tasks = new CompositeDisposable();
        ScheduledTask threadTask;
        // Once the dispatcher is disposed, the shared shutdownTask is used and nothing is taken
        // from or added to the pool.
        if (pool.dispatcher.disposed) {
            threadTask = Scheduler.shutdownTask;
        }
        else {
            // Reuse a cached task if one is available, otherwise create and register a new one
            while (true) {
                if (pool.pendingTasks.isEmpty()) {
                    threadTask = new ScheduledTask(pool.threadFactory);
                    pool.dispatcher.add(threadTask);
                    break;
                }
                // poll can return null if another thread emptied the queue after the isEmpty
                // check, in which case the loop tries again.
                threadTask = (ScheduledTask) pool.pendingTasks.poll();
                if (threadTask != null) {
                    break;
                }
            }
        }
        this.threadTask = threadTask;
    }

    @Override
    public final Disposable schedule(final Runnable runnable, final long n, final TimeUnit timeUnit) {
        // After dispose, nothing is scheduled and an EmptyDisposable is returned.
        if (this.tasks.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        // Passing tasks registers the work so that dispose can cancel it.
        return this.threadTask.scheduleTracked(runnable, n, timeUnit, this.tasks);
    }

    @Override
    public final void dispose() {
        // compareAndSet makes repeated or concurrent dispose calls release the task to the pool
        // only once.
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.dispose();
            if (Scheduler.releaseViaSchedule) {
                // null is passed instead of tasks because tasks has just been disposed, and this
                // release job is run() below.
                this.threadTask.scheduleTracked(this, 0L, TimeUnit.NANOSECONDS, null);
            }
            else {
                // Return the task to the pool with a fresh expiry time
                final ExpiryScheduler pool = this.pool;
                final long n = System.nanoTime() + pool.keepAliveTime;
                final ScheduledTask threadTask = this.threadTask;
                threadTask.expirationTime = n;
                pool.pendingTasks.offer(threadTask);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    /**
     * Performs the same release as the direct branch of dispose and is invoked when dispose
     * schedules this worker on its own task.
     */
    @Override
    public final void run() {
        final ExpiryScheduler pool = this.pool;
        final long n = System.nanoTime() + pool.keepAliveTime;
        final ScheduledTask threadTask = this.threadTask;
        threadTask.expirationTime = n;
        pool.pendingTasks.offer(threadTask);
    }
}
