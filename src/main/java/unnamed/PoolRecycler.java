/*
 * LRU cache bounded by maxSize that, whenever an entry is removed, offers its key back to the
 * shared PooledObject.POOL deque while holding that deque's lock.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PoolRecycler extends SizeLimitedLruCache {
    // Returns the evicted entry to the shared pool.
    @Override
    public final void entryRemoved(Object key, Object value) {
        PooledObject entry = (PooledObject) key;
        ArrayDeque pool = PooledObject.POOL;
        synchronized (pool) {
            pool.offer(entry);
        }
    }

    public PoolRecycler(long maxSize) {
        super(maxSize);
    }
}
