/*
 * Immutable pair of start and end times in milliseconds; both constructors ignore their extra
 * argument and differ only in where it sits.
 */
package unnamed;

public final class TimeRange {

    public final long startMillis;
    public final long endMillis;

    public TimeRange(long unused, long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public TimeRange(long startMillis, long endMillis, int unused) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
