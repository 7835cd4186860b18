/*
 * Builds a Cache sized from the heap limit: three quarters of it above 16 MiB, half otherwise.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class MemoryCacheFactory {
    public static final SparseIntArray emptyIntArray;

    static {
        emptyIntArray = new SparseIntArray(0);
    }

    public static final Cache createMemoryCache() {
        // Clamping to Integer.MAX_VALUE keeps the int cast from overflowing, and dividing before
        // multiplying does too; for example, 268435456 gives 201326592.
        final int n = (int)Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        int n2;
        if (n > 16777216) {
            n2 = n / 4 * 3;
        }
        else {
            n2 = n / 2;
        }
        return new Cache(0, n2, MemoryCacheFactory.emptyIntArray, -1);
    }
}
