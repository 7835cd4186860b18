/*
 * Wraps a resource LRU cache and a key tracker and performs every operation on them under one
 * lock, so size changes and removals stay consistent between the two.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MemoryCacheWrapper {

    public final CacheHolder cache;

    public final AlertDialogBuilder2 lruMap;

    public final Object lock;

    public MemoryCacheWrapper(final CacheHolder lruResourceCache,
                              final AlertDialogBuilder2 lruKeyTracker) {
        cache = lruResourceCache;
        lruMap = lruKeyTracker;
        lock = new Object();
    }

    /**
     * Passes -1 to the cache's d, the same call used to trim to a size, then zeroes the tracker's
     * count and empties its map.
     */
    public final void clearCache() {
        synchronized (lock) {
            ((LruCache) cache.c).d(-1L);
            lruMap.f = 0;
            ((LinkedHashMap) lruMap.g).clear();
        }
    }

    public final long getCacheSize() {
        synchronized (lock) {
            return ((LruCache) cache.c).b();
        }
    }

    /**
     * Only an entry that is present has its size, computed by c, subtracted from the total, and is
     * reported through a with a null replacement. The tracker's key is removed either way.
     */
    public final void removeEntry(final CacheKey glideUrl) {
        synchronized (lock) {
            LruCache resourceLruCache = (LruCache) cache.c;
            final Object removed = resourceLruCache.a.remove(glideUrl);
            if (removed != null) {
                resourceLruCache.c = resourceLruCache.b() - resourceLruCache.c(glideUrl, removed);
                resourceLruCache.a(glideUrl, removed, null);
            }
            ((LinkedHashMap) lruMap.g).remove(glideUrl);
        }
    }

    public final void setMaxSize(final long maxSize) {
        synchronized (lock) {
            LruCache resourceLruCache = (LruCache) cache.c;
            resourceLruCache.b = maxSize;
            resourceLruCache.d(maxSize);
        }
    }

    public final void trimToSize(final long newMaxSize) {
        synchronized (lock) {
            ((LruCache) cache.c).d(newMaxSize);
        }
    }

}
