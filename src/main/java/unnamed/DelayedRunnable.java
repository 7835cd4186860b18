/*
 * Base for Runnable tasks that carry a delay in milliseconds and a flag saying whether they
 * repeat.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public long delayMillis;

    public boolean repeating;

    public DelayedRunnable(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}
