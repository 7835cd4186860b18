/*
 * Deferred scheduling request that holds an executor, a task and timing values. When schedule is
 * called, it wraps the task in a ScheduledTaskWrapper and hands it to the executor's scheduler.
 * Mode 0 schedules at a fixed rate, and any other mode uses a fixed delay.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleOperation implements ScheduleTarget {
    public final int mode;

    public final ExecutorHolder executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduleOperation(ExecutorHolder executor, Runnable task,
                      long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ChoreographerCallback listener) {
        switch (mode) {
            case 0:
                // Fixed rate spaces run starts a period apart. With fixed delay, a period of 5 s
                // after a 2 s run starts the next run 7 s after the previous start.
                return executor.scheduler.scheduleAtFixedRate(
                        new ScheduledTaskWrapper(executor, task, listener, 0),
                        initialDelay, period, unit);
            default:
                return executor.scheduler.scheduleWithFixedDelay(
                        new ScheduledTaskWrapper(executor, task, listener, 2),
                        initialDelay, period, unit);
        }
    }

}
