/*
 * A Writer that cuts written characters into lines. Each '\n', flush or close empties the buffer.
 */
package unnamed;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            // The newline itself is never stored. For example, writing "ab\ncd" empties "ab" and
            // leaves "cd" until the next flush.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    public final void flushBuffer() {
        StringBuilder buffer2 = this.buffer;
        // An empty buffer is left untouched.
        if (buffer2.length() > 0) {
            // the buffered line is dropped
            buffer2.toString();
            buffer2.delete(0, buffer2.length());
        }
    }
}
