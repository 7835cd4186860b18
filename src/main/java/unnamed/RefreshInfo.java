/*
 * Value that pairs a RefreshStatus with the wall-clock millisecond at which it was constructed.
 * The no-argument constructor uses INIT. Equality needs both fields to match, so two instances
 * with the same status made in different milliseconds are not equal.
 */
package unnamed;

public final class RefreshInfo {

    // System.currentTimeMillis()
    public final long timeStamp;
    public final RefreshStatus refreshStatus;

    public RefreshInfo() {
        timeStamp = System.currentTimeMillis();
        refreshStatus = RefreshStatus.INIT;
    }

    public RefreshInfo(RefreshStatus status) {
        timeStamp = System.currentTimeMillis();
        refreshStatus = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof RefreshInfo)) { return false; }

        RefreshInfo info = (RefreshInfo) other;
        return this.timeStamp == info.timeStamp
                && this.refreshStatus == info.refreshStatus;
    }

    @Override
    public final int hashCode() {
        long t = timeStamp;
        // Folds the long's high 32 bits into its low 32 bits with XOR, multiplies by 31, then adds
        // the status hash. For example, timeStamp 5 gives 155 plus the status hash.
        int h = (int) (t ^ (t >>> Integer.SIZE)) * 31;
        return refreshStatus.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "RefreshInfo(timeStamp=" + timeStamp
                + ", refreshStatus=" + refreshStatus + ")";
    }
}
