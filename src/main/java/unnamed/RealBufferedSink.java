/*
 * Collects bytes written in many forms in an in-memory Buffer2 and passes them on to the wrapped
 * Sink2. Each write method appends to the buffer and then calls emitCompleteSegments, which
 * forwards only whole segments. A partly filled tail stays buffered until flush or close sends it.
 * All methods share the closed flag: once it is set, writes, flush and emitCompleteSegments report
 * "closed" through ErrorThrowingHelper instead of touching the sink.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    public final Sink2 sink;

    /**
     * Set by close and checked by every write, flush and emitCompleteSegments call.
     */
    public boolean closed;

    public final Buffer2 buffer;

    public RealBufferedSink(Sink2 sink2) {
        super();
        this.sink = sink2;
        this.buffer = new Buffer2();
    }

    @Override
    public void close() {
        // Keeps the first failure, from either the final write or the sink's close, and rethrows
        // it after the sink is closed and the flag is set.
        Throwable failure = null;
        Sink2 sink = this.sink;

        // A second close does nothing.
        if (!this.closed) {
            try {
                Buffer2 buffer = this.buffer;
                // Remaining bytes, including a partial segment, go to the sink before it is
                // closed.
                if (buffer.size > 0L) {
                    sink.write(this.buffer, this.buffer.size);
                }
            } catch (Throwable e) {
                failure = e;
            }

            // The sink is closed even if the final write failed; a close failure is dropped when a
            // write failure is already held.
            try {
                sink.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                }
            }

            this.closed = true;
            if (failure != null) {
                // sneakyThrow does the throwing itself; the throw keyword here only ends the path.
                throw sneakyThrow(failure);
            }
        }

    }

    @Override
    public void flush() {
        if (!this.closed) {
            Buffer2 buffer = this.buffer;
            // Sends the whole buffer, partial tail included, and then flushes the sink.
            if (buffer.size > 0L) {
                this.sink.write(this.buffer, this.buffer.size);
            }

            this.sink.flush();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public int write(ByteBuffer source) {
        if (!this.closed) {
            // Returns how many bytes buffer.write took from the ByteBuffer.
            int written = this.buffer.write(source);
            this.emitCompleteSegments();
            return written;
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return 0;
        }
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        if (!this.closed) {
            // Moves byteCount bytes from source into this buffer before whole segments are
            // forwarded.
            this.buffer.write(source, byteCount);
            this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");
        }

    }

    @Override
    public BufferedSink writeByteString(ByteString2 byteString) {
        if (!this.closed) {
            this.buffer.appendByteString(byteString);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.appendUtf8(string);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeUtf8(int beginIndex, int endIndex, String string) {
        if (!this.closed) {
            this.buffer.appendUtf8Range(beginIndex, endIndex, string);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink write(byte[] source) {
        if (!this.closed) {
            this.buffer.appendBytes(source.length, source);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeByte(int b) {
        if (!this.closed) {
            this.buffer.appendByte(b);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.appendInt(i);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeShort(int s) {
        if (!this.closed) {
            this.buffer.appendShort(s);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    /**
     * Writes only complete segments: with one and a half segments buffered, one segment goes to
     * the sink and the half waits. Returns this so that writes can be chained.
     */
    public BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer2 buffer = this.buffer;
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0L) {
                this.sink.write(this.buffer, byteCount);
            }

            return this;
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    @Override
    public BufferedSink writeDecimalLong(long v) {
        if (!this.closed) {
            this.buffer.appendDecimalLong(v);
            return this.emitCompleteSegments();
        } else {
            ErrorThrowingHelper.throwIllegalStateSimple("closed");

            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
