/*
 * Closeable buffer whose close declares no checked exception, with state, length, flags and
 * position queries.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableBuffer extends Closeable, BufferInfo {
    @Override
    void close();

    boolean isClosed();

    boolean isReadable();

    int getLength();

    int getFlags();

    BufferData getBuffer();

    int getPosition();
}
