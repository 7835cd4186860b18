/*
 * Closeable sink that takes null, double, long, blob or string values at indexed positions.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter2 extends Closeable
{
    void putNull(int index);

    void putDouble(int index, double value);

    /**
     * Takes the value before the index, unlike the other methods.
     */
    void putLong(long value, int index);

    void putBlob(int index, byte[] bytes);

    void putString(int index, String veryLongString);
}
