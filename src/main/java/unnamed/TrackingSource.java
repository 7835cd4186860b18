/*
 * Reads a response body through the base source and reports its end once. A read that reaches end
 * of stream completes with empty headers, while closing before that point completes with truncated
 * trailers.
 */
package unnamed;

public final class TrackingSource extends AbstractBodySource {
    public boolean exhausted;

    public TrackingSource(Connection delegate, ExternalState source) {
        super(delegate, source);
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        if (byteCount >= 0) {
            if (this.closed) {
                ErrorThrowingHelper.throwIllegalStateSimple("closed");
                return 0;
            }

            // Past the end, -1 is returned without reading again, so complete is not called a
            // second time.
            if (this.exhausted) {
                return -1;
            }

            long bytesRead = super.read(sink, byteCount);
            if (bytesRead != -1) {
                return bytesRead;
            }

            this.exhausted = true;
            this.complete(HeaderList.EMPTY);
            return -1;
        }

        Logger4.throwIllegalArgument(AccessibilityUtils.concat("byteCount < 0: ", byteCount));
        return 0;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Only an unfinished body is reported as truncated.
        if (!this.exhausted) {
            complete(Connection.TRUNCATED_TRAILERS);
        }
        this.closed = true;
    }
}
