/*
 * Works out a cache memory limit once, at class load, from the runtime's maximum heap. It also
 * holds a shared volatile counter instance and a fixed default size.
 */
package unnamed;

public abstract class CacheConfig {
    public static volatile BitmapCounter instance;
    public static final int maxCacheSize;
    public static final int defaultSize = 384;

    static {
        // Caps the heap figure at Integer.MAX_VALUE so the cast cannot overflow; a 256 MiB heap
        // (268435456) gives a limit of 201326592.
        int max = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // Above 16 MiB of heap use three quarters, otherwise half
        if (max > 16777216) {
            max = max / 4 * 3;
        } else {
            max = max / 2;
        }
        maxCacheSize = max;
    }
}
