package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A policy on how much time is given to complete a task: all operations must complete before the
 * <strong>deadline</strong>, and each operation must complete within the given
 * <strong>timeout</strong>.
 *
 * <p>This class is <strong>not thread safe</strong> for concurrent access!
 */
public class Timeout {
    public boolean hasDeadline;
    public long deadlineNanos;

    public long timeoutNanos;

    /**
     * Shared instance for callers that need no time limit.
     */
    public static final NoTimeout NONE = new NoTimeout();

    /**
     * Remove the timeout for operations, does nothing if there was no timeout.
     *
     * @return this instance for chaining.
     */
    public Timeout clearTimeout() {
        // Zero means no per operation timeout.
        timeoutNanos = 0;
        return this;
    }

    /**
     * For operations that must complete within {@code timeout} milliseconds. A negative
     * {@code timeout} is reported and {@code null} is returned.
     *
     * @return this instance for chaining.
     */
    public Timeout timeout(long timeout) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        if (timeout >= 0) {
            // The value is in milliseconds; for example 1500 is stored as 1500000000 ns.
            this.timeoutNanos = unit.toNanos(timeout);
            return this;
        } else {
            Logger4.report(AccessibilityUtils.format("timeout < 0: ",
                    timeout));
            // A negative timeout is rejected by returning null, so a chained call then throws
            // NullPointerException.
            return null;
        }
    }

    /**
     * Returns true if operations have a deadline.
     */
    public boolean hasDeadline() {
        return hasDeadline;
    }

    /**
     * The deadline for operations to be complete, in {@linkplain System#nanoTime() nanoseconds}.
     * Reports "No deadline" and returns 0 if no deadline is set.
     *
     * @see System#nanoTime()
     */
    public long deadlineNanoTime() {
        if (hasDeadline) {
            return deadlineNanos;
        }
        StateChecks.fail("No deadline");
        return 0;
    }

    /**
     * Sets the time instant, relative to {@link System#nanoTime()}, by which this operation must
     * complete.
     *
     * @return this instance for chaining.
     */
    public Timeout deadline(long duration) {
        // The value is an absolute System.nanoTime instant, not a duration from now.
        this.hasDeadline = true;
        this.deadlineNanos = duration;
        return this;
    }

    /**
     * Remove the deadline for operations, does nothing if there was no deadline.
     *
     * @return this instance for chaining.
     */
    public Timeout clearDeadline() {
        // deadlineNanos is kept but ignored while hasDeadline is false.
        hasDeadline = false;
        return this;
    }

    /**
     * Throws an {@link InterruptedIOException} if the deadline has been reached or if the current
     * thread has been interrupted. This method doesn't detect timeouts; that should be integrated
     * with the input/output methods that create this timeout.
     */
    public void throwIfReached() throws InterruptedIOException {
        // An interrupt is checked before the deadline, so an interrupted thread reports
        // interruption first.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }

        // Subtracting before comparing stays correct when nanoTime wraps past overflow.
        if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

}
