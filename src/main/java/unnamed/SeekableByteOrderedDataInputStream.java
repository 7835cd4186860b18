/*
 * Ordered data input stream that can seek to an absolute byte offset by marking the stream at its
 * start and resetting to that mark when seeking backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {

    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        if (!stream.markSupported()) {
            Logger4.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        } else {
            // Marks with the largest possible limit so that a later reset can return to the start
            // from any offset.
            this.inputStream.mark(Integer.MAX_VALUE);
        }
    }

    public final void seek(long n) throws IOException {
        long value = (long) this.position;
        // For example, at position 10, seek(4) resets to the start and skips 4; at position 4,
        // seek(10) skips 6 forward.
        if (value > n) {
            this.position = 0;
            this.inputStream.reset();
        } else {
            n -= value;
        }

        skipFully((int) n);
    }

    public SeekableByteOrderedDataInputStream(byte[] input) {
        super(input);
        this.inputStream.mark(Integer.MAX_VALUE);
    }
}
