package unnamed;

import java.io.Closeable;

/**
 * Shared instance of a Closeable that does nothing on close.
 */
public final class NoOpCloseable implements Closeable {
    /**
     * Stateless, so one instance is shared and can be closed any number of times.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
        // nothing to do
    }
}
