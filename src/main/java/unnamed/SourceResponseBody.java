/*
 * Wraps a CloseableDelegate as an AutoCloseable value: close passes through to it, and equals,
 * hashCode and toString all defer to the wrapped source, so two wrappers around equal sources are
 * equal.
 */
package unnamed;

import java.io.IOException;

public final class SourceResponseBody implements AutoCloseable {
    public final CloseableDelegate source;

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SourceResponseBody && this.source.equals(((SourceResponseBody) obj).source);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceResponseBody(source=" + this.source + ")";
    }

    public SourceResponseBody(CloseableDelegate closeableDelegate) {
        this.source = closeableDelegate;
    }
}
