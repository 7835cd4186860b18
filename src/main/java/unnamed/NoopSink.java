/*
 * Implements a sink in which close and flush do nothing and no timeout applies.
 */
package unnamed;

// Discards everything written to it.
public final class NoopSink implements Sink {

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        // Skipping drains byteCount bytes from the source buffer, as a real write would.
        source.skip(byteCount);
    }
}
