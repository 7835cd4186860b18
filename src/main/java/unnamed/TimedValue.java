/*
 * Immutable pairing of a payload with a long timestamp.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final Payload value;

    public TimedValue(long timestamp, Payload value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
