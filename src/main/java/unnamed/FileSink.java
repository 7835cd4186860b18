/*
 * Sink that drains a Buffer2 into a FileOutputStream segment by segment, checking the timeout
 * before each write; flush and close pass straight through, and every failure is rethrown
 * unchanged.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileSink implements Sink2 {
    public final FileOutputStream out;
    public final Timeout timeout;

    public FileSink(FileOutputStream fileOutputStream, Timeout timeout) {
        this.out = fileOutputStream;
        this.timeout = timeout;
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ")";
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        try {
            // Validates byteCount against source.size, with offset 0, before anything is written.
            ProxyFactory.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                Segment head = source.head;
                // Writes at most what remains in the head segment: with byteCount 10000 and 8192
                // readable bytes in head, 8192 go out now and 1808 on the next pass.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                this.out.write(head.data, head.pos, toCopy);
                byteCount -= (long) toCopy;
                // Position and size advance after each write, so bytes already written stay
                // consumed if a later write throws.
                head.pos += toCopy;
                source.size -= (long) toCopy;
                // An exhausted segment is unlinked before it goes back to the pool and must not be
                // touched afterwards.
                if (head.pos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            this.out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        try {
            this.out.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions unchanged, since the sink methods do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
