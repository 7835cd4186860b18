/*
 * ScheduledTask that runs a wrapped TaskRunnable and appends that runnable to the superclass text
 * in toString.
 */
package unnamed;

public final class TimedRunnable extends ScheduledTask {

    public final TaskRunnable delegate;

    public TimedRunnable(long useCount, TaskRunnable runnable) {
        super(useCount);
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        this.delegate.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.delegate;
    }
}
