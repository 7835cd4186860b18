/*
 * Orders delayed tasks by run time, then by sequence number, so two tasks due at the same
 * millisecond compare in sequence order; `cancelled` is volatile so a flag set on one thread is
 * seen on others.
 */
package unnamed;

public final class DelayedTask2 implements Comparable<DelayedTask2> {
    public final Runnable task;
    public final long runAtMillis;
    public final int sequence;
    public volatile boolean cancelled;

    /**
     * A null runAtMillis throws NullPointerException when it is unboxed.
     */
    public DelayedTask2(Runnable task, Long runAtMillis, int sequence) {
        this.task = task;
        this.runAtMillis = runAtMillis;
        this.sequence = sequence;
    }

    @Override
    public final int compareTo(DelayedTask2 other) {
        final int byTime = Long.compare(this.runAtMillis, other.runAtMillis);
        if (byTime != 0) return byTime;
        return Integer.compare(this.sequence, other.sequence);
    }
}
