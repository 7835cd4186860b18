/*
 * Reads one multiplexed stream's body bytes out of readBuffer. It blocks on the StreamHolder
 * monitor until data, end of stream or an error is available, and returns flow-control credit to
 * the connection as bytes are consumed. Buffer and flag access in read and close happens while
 * holding that same monitor; read waits on it, and close calls notifyAll to wake such waiters.
 * After close, discarded bytes are credited to the connection and the stream may be cancelled.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;
import java.util.TimeZone;

public final class FramingSource implements SourceDelegate {
    /**
     * Set by close; read checks it under the stream lock and throws "stream closed".
     */
    public boolean closed;
    /**
     * Once true, an empty buffer makes read return -1 instead of waiting, and a stream error is no
     * longer reported.
     */
    public boolean finished;
    public final long maxByteCount;
    /**
     * Bytes ready for the reader; read drains it and close clears it.
     */
    public final Buffer2 readBuffer;
    public final Buffer2 receiveBuffer;
    public final StreamHolder stream;

    public FramingSource(StreamHolder streamHolder, long maxByteCount, boolean finished) {
        this.stream = streamHolder;
        this.maxByteCount = maxByteCount;
        this.finished = finished;
        this.receiveBuffer = new Buffer2();
        this.readBuffer = new Buffer2();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            if (byteCount >= 0) {
                int retry;
                IOException iOException;
                long j2;
                // The loop repeats only after a wait on the stream monitor. Every other branch
                // sets retry to 0 or throws.
                do {
                    StreamHolder streamHolder = this.stream;
                    synchronized (streamHolder) {
                        StreamSink streamSink = streamHolder.sink;
                        boolean z2 = streamSink.closed;
                        retry = 1;
                        // The read timeout is entered only when the stream's sink is closed or
                        // finished. The matching exit runs in the finally block, so it happens
                        // even when the body throws.
                        boolean z = z2 || streamSink.finished;
                        if (z) {
                            streamHolder.readTimeout.enter();
                        }
                        try {
                            // A pending error is captured but not thrown yet. Buffered bytes are
                            // still delivered first, and the error surfaces only once the buffer
                            // is empty. If no stored exception exists, a StreamResetIOException is
                            // built from the error code.
                            if (streamHolder.getErrorCode() == null || this.finished) {
                                iOException = null;
                            } else {
                                IOException iOException2 = streamHolder.errorException;
                                if (iOException2 == null) {
                                    iOException2 = new StreamResetIOException(Objects.requireNonNull(streamHolder.getErrorCode()));
                                }
                                iOException = iOException2;
                            }
                            if (this.closed) {
                                throw new IOException("stream closed");
                            }
                            Buffer2 buffer22 = this.readBuffer;
                            long j3 = buffer22.size;
                            if (j3 > 0) {
                                // Reads at most the smaller of the request and the buffer; for
                                // example, byteCount 8192 with 3000 buffered reads 3000.
                                j2 = buffer22.read(sink, Math.min(byteCount, j3));
                                // The consumed count is recorded in readBytes before
                                // unacknowledged() is read.
                                WindowCounters.update(streamHolder.readBytes, j2, 0L, 2);
                                long b = streamHolder.readBytes.unacknowledged();
                                // A window update is sent only once the unacknowledged count
                                // reaches half the initial window, for example 32768 of a 65536
                                // window. It is skipped while an error is pending, and the sent
                                // amount is then recorded back in readBytes.
                                if (iOException == null && b >= streamHolder.connection.settings.initialWindowSize() / 2) {
                                    streamHolder.connection.sendWindowUpdate(b, streamHolder.id);
                                    WindowCounters.update(streamHolder.readBytes, 0L, b, 1);
                                }
                                retry = 0;
                            } else {
                                // With no data, no end of stream and no error, the thread waits
                                // and releases the monitor until notified. An interrupt restores
                                // the thread's interrupt flag and is turned into
                                // InterruptedIOException.
                                if (!this.finished && iOException == null) {
                                    try {
                                        streamHolder.wait();
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    retry = 0;
                                }
                                // -1 means end of stream, or, when iOException is set, an error to
                                // throw after the loop.
                                j2 = -1;
                            }
                        } finally {
                            if (z) {
                                streamHolder.readTimeout.exitAndThrowIfTimedOut();
                            }
                        }
                    }
                } while (retry != 0);
                if (j2 != -1) {
                    return j2;
                }
                if (iOException == null) {
                    return -1;
                }
                throw iOException;
            }
            // A negative byteCount is reported through Log2.fail; the 0 return is reached only if
            // that call returns normally.
            Log2.fail(LanguageKeyBuilder.concat("byteCount < 0: ", byteCount));
            return 0;
        } catch (Throwable thrown) {
            // Every throwable, including checked IOExceptions, is rethrown unchanged, because read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        long j;
        StreamHolder streamHolder = this.stream;
        // Under the lock, the method marks the source closed, drops buffered bytes and wakes any
        // reader blocked in read, so that reader sees closed and throws.
        synchronized (streamHolder) {
            this.closed = true;
            Buffer2 buffer2 = this.readBuffer;
            j = buffer2.size;
            buffer2.clear();
            streamHolder.notifyAll();
        }
        // Unread bytes are credited to the connection's flow control outside the lock; for
        // example, closing with 1200 unread bytes passes 1200.
        if (j > 0) {
            StreamHolder streamHolder2 = this.stream;
            TimeZone timeZone = HttpUtil.DEFAULT_TIME_ZONE;
            streamHolder2.connection.updateFlowControl(j);
        }
        // Runs on every close, including when nothing was buffered.
        this.stream.cancelIfNecessary();
    }

    @Override
    public final Timeout timeout() {
        // The same timeout object that read enters while the sink is closed or finished.
        return this.stream.readTimeout;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
