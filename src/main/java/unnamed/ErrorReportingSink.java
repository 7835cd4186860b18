package unnamed;

import java.io.IOException;

/**
 * A {@link Sink2} which either swallows {@link IOException}s of a delegate and notifies an {@link
 * ErrorHandler}, or writes to the sink of a {@link Connection} under its own forwarding timeout.
 */
public final class ErrorReportingSink implements Sink2 {

    public final Object target;
    public final Object delegate;
    /**
     * 0 from the Sink2 constructor, 1 from the Connection constructor; target and delegate are
     * cast according to it.
     */
    public final int kind;
    public boolean closed;
    /**
     * Creates a {@link Sink2} that delegates to {@code delegate} and notifies {@code
     * target} if an {@link IOException} is thrown.
     *
     * @param delegate The delegate to forward operations to.
     * @param target The target to notify if an exception is thrown.
     */
    public ErrorReportingSink(Sink2 delegate, ErrorHandler target)
    {
        this.kind = 0;
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public void close() {
        switch(kind)
        {
        case 0: try{
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            ((Sink2) delegate).close();
        }
        catch(IOException e) {
            // After the first failure every later write is discarded and the handler is not called
            // again for writes.
            closed=true;
            ((ErrorHandler) target).onException(e);
        }
        // Runs at most once: the forwarding timeout is pointed at Timeout.NONE before the old one
        // is cleared, detaching it from the underlying sink.
        break; default: Connection connection = ((Connection)target);
            if (!closed) {
                closed = true;
                ForwardingTimeout forwardingTimeout = (ForwardingTimeout) delegate;
                Timeout timeout = forwardingTimeout.delegate;
                forwardingTimeout.delegate = Timeout.NONE;
                timeout.clearDeadline();
                timeout.clearTimeout();
                connection.state = 3;
            }
        break;
        }

    }

    @Override
    public void flush() {
        switch(kind)
        {
        case 0: try{
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            ((Sink2) delegate).flush();
        }
        catch(IOException e) {
            closed=true;
            ((ErrorHandler) target).onException(e);
        }
        break; default: Connection connection = ((Connection)target);
            // Flush after close does nothing instead of failing.
            if (!closed) {
                ((RealBufferedSink)connection.streams.sink).flush();
            }
        break;
        }

    }

    @Override
    public Timeout timeout() {
        switch(kind)
        {
        case 0: return ((Sink2) delegate).timeout();
        default: return ((ForwardingTimeout)delegate);
        }

    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        switch(kind)
        {
        case 0: if(closed) {
                // Consumes the bytes from source so the caller sees them as written.
                source.skip(byteCount);
            } else {
                try{
                    // the delegate may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    ((Sink2) delegate).write(source, byteCount);
                }
                catch(IOException e) {
                    closed=true;
                    ((ErrorHandler) target).onException(e);
                }
            }
        break; default: if(!closed) {
                // Bounds are checked before forwarding; a write after close fails with "closed".
                BoundsChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                ((RealBufferedSink)((Connection)target).streams.sink).write(source, byteCount);
            } else {
                StateChecks.fail("closed");
            }
        break;
        }

    }

    public ErrorReportingSink(Connection connection)
    {
        kind = 1;
        target = connection;

        Sink2 s = ((RealBufferedSink)connection.streams.sink).sink;
        // Wrapping the underlying sink's timeout lets close swap it out without touching the sink.
        delegate = new ForwardingTimeout(s.timeout());

    }
}
