/*
 * Writes buffered bytes to a socket's output stream. Each write, flush and close runs between the
 * socket timeout's enter and exit, and an exit that reports a timeout turns into a timeout
 * exception. write drains the source buffer segment by segment and returns emptied segments to the
 * pool. close shares an atomic state with the connection: it sets bit 1 once, closes the whole
 * socket when bit 2 is already set, and otherwise shuts down only the output side.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink2 {
    public final ComponentHolder connection;
    public final OutputStream out;
    public final SocketTimeout timeout;

    public SocketSink(ComponentHolder componentHolder) throws IOException {
        this.connection = componentHolder;
        // The output stream and the timeout are taken from this one socket and kept for the sink's
        // lifetime.
        Socket socket = (Socket) componentHolder.socket;
        this.out = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override // unnamed.Sink2
    public final void close() {
        try {
            OutputStream outputStream = this.out;
            ComponentHolder componentHolder = this.connection;
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            boolean checkTimeout;
            try {
                try {
                    // Bit 1 marks this sink closed; bit 2 is not set here, and both set together
                    // means the whole socket can be closed.
                    AtomicInteger state = (AtomicInteger) componentHolder.state;
                    Socket socket = (Socket) componentHolder.socket;
                    int newState;
                    while (true) {
                        int current = state.get();
                        if ((current & 1) != 0) {
                            // The output side was already closed.
                            newState = 0;
                            break;
                        }
                        // Compare-and-set retry loop: only one caller sets the bit, so the close
                        // work runs at most once; e.g. state 2 becomes 3 and state 0 becomes 1.
                        newState = current | 1;
                        if (state.compareAndSet(current, newState)) {
                            break;
                        }
                    }
                    // The output side was closed earlier, so nothing is done and no timeout is
                    // checked.
                    if (newState == 0) {
                        checkTimeout = false;
                    } else if (newState == 3) {
                        // Both bits are set, so the whole socket is closed instead of half-closing
                        // it.
                        socket.close();
                        checkTimeout = true;
                    } else if (!socket.isClosed() && !socket.isOutputShutdown()) {
                        // Flushing first sends any buffered bytes before the output side is shut
                        // down.
                        outputStream.flush();
                        try {
                            socket.shutdownOutput();
                        } catch (UnsupportedOperationException unused) {
                            // When the socket cannot shut down output alone, closing the stream is
                            // the fallback.
                            outputStream.close();
                        }
                        checkTimeout = true;
                    } else {
                        // The socket is already closed or its output already shut down, so no
                        // timeout is checked.
                        checkTimeout = false;
                    }
                } catch (IOException e) {
                    // An IOException raised while the timeout was entered is reported through the
                    // timeout's exception when exit shows the deadline passed.
                    throw socketTimeout.exit() ? socketTimeout.timedOutException(e) : e;
                }
            } catch (Throwable th) {
                // exit runs on every error path, so the timeout is never left entered.
                socketTimeout.exit();
                throw th;
            }
            if (checkTimeout) {
                // The operation finished, but the deadline passed, so it still fails with a
                // timeout.
                if (socketTimeout.exit()) {
                    throw socketTimeout.timedOutException(null);
                }
            } else {
                socketTimeout.exit();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Sink2
    public final void flush() {
        try {
            SocketTimeout socketTimeout = this.timeout;
            socketTimeout.enter();
            try {
                try {
                    this.out.flush();
                } catch (IOException e) {
                    throw socketTimeout.exit() ? socketTimeout.timedOutException(e) : e;
                }
            } catch (Throwable th) {
                socketTimeout.exit();
                throw th;
            }
            if (socketTimeout.exit()) {
                throw socketTimeout.timedOutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // unnamed.Sink2
    public final Timeout timeout() {
        return this.timeout;
    }

    public final String toString() {
        return "sink(" + ((Socket) this.connection.socket) + ")";
    }

    @Override // unnamed.Sink2
    public final void write(Buffer2 source, long byteCount) {
        try {
            // Rejects a negative byteCount or one larger than the buffer's size.
            ProxyFactory.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                SocketTimeout socketTimeout = this.timeout;
                // Fails before each chunk if the deadline has already passed.
                socketTimeout.throwIfReached();
                Segment segment = source.head;
                segment.getClass();
                // Writes at most the head segment's readable bytes per pass, e.g. 100 requested
                // with 60 readable writes 60, then 40 on the next pass.
                int min = (int) Math.min(byteCount, segment.limit - segment.pos);
                socketTimeout.enter();
                try {
                    try {
                        this.out.write(segment.data, segment.pos, min);
                    } catch (IOException e) {
                        throw socketTimeout.exit() ? socketTimeout.timedOutException(e) : e;
                    }
                } catch (Throwable th) {
                    socketTimeout.exit();
                    throw th;
                }
                if (socketTimeout.exit()) {
                    throw socketTimeout.timedOutException(null);
                }
                // Position and sizes move only after a successful write, so a failure leaves the
                // buffer describing the unsent bytes.
                int pos = segment.pos + min;
                segment.pos = pos;
                long written = min;
                byteCount -= written;
                source.size -= written;
                // A fully consumed segment is unlinked from the buffer and returned to the pool
                // for reuse.
                if (pos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable leaves with its real type; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
