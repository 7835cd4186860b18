/*
 * Sets expiryMs to the current monotonic time in milliseconds plus a table delay, stepping
 * retryIndex up to 4, so from then on the delay at index 4 is reused.
 */
package unnamed;

public final class BackoffTimer {
    public long expiryMs;
    public int retryIndex;

    public final void advance() {
        long delay = RetryDelays.DELAYS_MS[this.retryIndex];
        if (this.retryIndex < 4) {
            this.retryIndex++;
        }
        expiryMs = System.nanoTime() / 1000000 + delay;
    }
}
