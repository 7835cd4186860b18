/*
 * Holds an item list, a capacity value of 5 that this class does not enforce, and last-timestamp
 * and total-byte counters that start at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamBuffer {
    public final int capacity;
    public long lastTimestamp;
    public long totalBytes;
    public final ArrayList items;

    public StreamBuffer() {
        super();
        this.items = new ArrayList();
        this.capacity = 5;
        this.lastTimestamp = 0L;
        this.totalBytes = 0L;
    }
}
