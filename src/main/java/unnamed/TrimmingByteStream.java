/*
 * Byte buffer whose string form drops one trailing carriage return and decodes the bytes with the
 * reader's charset. For example, the bytes a, b, 13 become "ab".
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingByteStream extends ByteArrayOutputStream {
    public final LineReader reader;

    public TrimmingByteStream(LineReader lineReader, int i) {
        super(i);
        this.reader = lineReader;
    }

    @Override // java.io.ByteArrayOutputStream
    public final String toString() {
        int i = this.count;
        if (i > 0) {
            byte[] bArr = this.buf;
            // Only a single final byte 13 is dropped; an empty buffer skips the check.
            if (bArr[i - 1] == 13) {
                i--;
            }
        }
        try {
            return new String(this.buf, 0, i, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from a Charset object, so an unsupported encoding is treated as
            // impossible and reported as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
