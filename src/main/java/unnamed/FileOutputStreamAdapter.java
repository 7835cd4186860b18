/*
 * OutputStream that forwards every write and flush to a FileOutputStream. Its close does nothing,
 * so code that closes this adapter leaves the underlying stream open and still usable.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamAdapter
        extends OutputStream {
    public final FileOutputStream out;

    public FileOutputStreamAdapter(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() {
        // 不關閉底層串流
    }

    @Override
    public final void flush()
            throws IOException {
        out.flush();
    }

    @Override
    public final void write(byte[] bytes)
            throws IOException {
        // Forwards the array in one call rather than through OutputStream's default byte-by-byte
        // loop.
        out.write(bytes);
    }

    @Override
    public final void write(int b)
            throws IOException {
        out.write(b);
    }

    @Override
    public final void write(byte[] bytes,
                            int offset, int length)
            throws IOException {
        out.write(bytes, offset, length);
    }
}
