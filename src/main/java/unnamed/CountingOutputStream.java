/*
 * Output stream wrapper that forwards every write to the wrapped stream and keeps a running total
 * of forwarded bytes in bytesWritten.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {

    /**
     * Grows only after the wrapped write returns, so a write that throws leaves the count
     * unchanged.
     */
    public long bytesWritten;

    /**
     * @see FilterOutputStream#FilterOutputStream(OutputStream)
     */
    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * 关闭传过来的输出流，不先 flush
     */
    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    @Override
    public void write(byte buf[], int pos, int len) throws IOException {
        // Adds len rather than buf.length, so writing 10 bytes out of a 100-byte array adds 10;
        // the inherited write(byte[]) routes here too.
        out.write(buf, pos, len);
        bytesWritten += len;
    }
}
