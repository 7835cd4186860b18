/*
 * Extends the transfer tracker with mutable start-time, last-update and byte-count fields.
 */
package unnamed;

public final class TransferStats extends TransferTracker {
    public long startTimeMs;
    public long lastUpdateMs;
    public long byteCount;

    public TransferStats(StreamObserver streamObserver, BaseRequest baseRequest) {
        super(streamObserver, baseRequest);
    }
}
