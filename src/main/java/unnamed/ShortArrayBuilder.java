/*
 * Accumulates shorts in a growable array, counts the used slots in size, and returns a copy
 * trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ki3 {
    public short[] shorts;
    public int size;

    @Override
    public int d() {
        return this.size;
    }

    @Override
    public void b(int capacity) {
        short[] current = this.shorts;
        if (current.length < capacity) {
            // Growth at least doubles the array: with 8 slots, a request for 10 gives 16 and a
            // request for 20 gives 20.
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            short[] ret = Arrays.copyOf(current, capacity);
            this.shorts = ret;
        }
    }

    @Override
    public Object a() {
        short[] copyOf = Arrays.copyOf(this.shorts, this.size);
        return copyOf;
    }
}
