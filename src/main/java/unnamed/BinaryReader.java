/*
 * Declares reads of an int, a short and a run of bytes into a buffer, plus a skip, each able to
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
    public int readInt()
            throws IOException;

    public short readShort()
            throws IOException;

    public int readInto(int byteCount, byte[] buffer)
            throws IOException;

    public long skip(long total)
            throws IOException;
}
