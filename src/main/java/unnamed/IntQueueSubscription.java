/*
 * Produces the integers from index up to limit minus one, both as a pollable queue and as a
 * subscription that takes requests, with the object itself acting as the atomic request counter.
 * poll hands out one value at a time, clear jumps index to limit, and cancel only sets a flag that
 * subclasses can check.
 */
package unnamed;

public abstract class IntQueueSubscription extends UnofferableAtomicLong {
    private static final long serialVersionUID = -2252972430506210021L;
    public volatile boolean cancelled;
    public int index = 0;
    public final int limit;

    public IntQueueSubscription(int i) {
        this.limit = i;
    }

    @Override
    public final int fusionMode() {
        return 1;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void clear() {
        // Moving index to limit marks the range as used up, so isEmpty becomes true and poll
        // returns null.
        this.index = this.limit;
    }

    @Override
    public final boolean isEmpty() {
        return this.index == this.limit;
    }

    public abstract void onRequest(long j);

    @Override
    public final Object poll() {
        // Returns the current index boxed and advances it; with index 3 and limit 5, calls return
        // 3, then 4, then null.
        int i = this.index;
        if (i == this.limit) {
            return null;
        }
        this.index = i + 1;
        return Integer.valueOf(i);
    }

    public abstract void runDrain();

    @Override
    public final void request(long j) {
        // Emission starts only when the request is valid and addSaturated returns 0;
        // Long.MAX_VALUE takes the unbounded runDrain path, and any other amount takes the counted
        // onRequest path.
        if (!EmptySubscription.validate(j) || StringUtils3.addSaturated(this, j) != 0) {
            return;
        }
        if (j == Long.MAX_VALUE) {
            runDrain();
        } else {
            onRequest(j);
        }
    }
}
