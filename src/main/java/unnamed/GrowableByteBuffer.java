/*
 * Byte buffer whose valid content is buffer[0, count). ensureCapacity grows the array, size
 * reports count, and toByteArray wraps a trimmed copy.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer
        extends ByteOutput {
    public byte[] buffer;
    public int count;

    @Override
    public final Object toByteArray() {
        // Copies only the first count bytes, so later writes to buffer do not change the returned
        // value.
        byte[] copy = Arrays.copyOf(buffer, count);
        return new ByteArrayValue(copy);
    }

    @Override
    public final void ensureCapacity(int required) {

        // 容量不足時 擴大至兩倍 或 所需大小
        byte[] old = buffer;
        int oldCap = old.length;
        if (oldCap < required) {
            // For example, capacity 16 and required 20 grows to 32, while required 40 grows to
            // exactly 40.
            int newCap = oldCap * 2;
            if (required < newCap) {
                required = newCap;
            }
            byte[] grown = Arrays.copyOf(old, required);
            buffer = grown;
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
