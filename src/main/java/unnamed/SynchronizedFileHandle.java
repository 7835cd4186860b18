/*
 * Wraps a CloseableDelegate with a lock and a closed flag, so getDelegate and peekSink throw
 * IllegalStateException once close has run. close sets the flag and closes the delegate under the
 * same lock. It rethrows runtime exceptions and discards checked ones. fileSystem and metadata are
 * returned without locking, whether or not the handle is closed.
 */
package unnamed;

import java.io.Closeable;

public final class SynchronizedFileHandle implements Closeable3 {
    public final FileSystemHandle fileSystem;
    public final ResultChecker metadata;
    public final Object lock;
    public boolean closed;
    public final CloseableDelegate delegate;

    public SynchronizedFileHandle(CloseableDelegate delegate, FileSystemHandle fileSystem, ResultChecker metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.lock = new Object();
        this.delegate = delegate;
    }

    @Override
    public final SinkHandle peekSink() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        // Checks only the closed state, then returns null.
        return null;
    }

    @Override
    public final CloseableDelegate getDelegate() {
        CloseableDelegate closeableDelegate;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            closeableDelegate = this.delegate;
            if (closeableDelegate == null) {
                // Throwing null raises NullPointerException when no delegate was given.
                throw null;
            }
        }
        return closeableDelegate;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The flag is set before the delegate is closed, so later getDelegate calls fail as
            // closed even if delegate.close throws.
            this.closed = true;
            Closeable closeable = this.delegate;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException th) {
                    throw th;
                } catch (Exception th2) {
                }
            }
        }
    }

    @Override
    public final FileSystemHandle getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final ResultChecker getMetadata() {
        return this.metadata;
    }
}
