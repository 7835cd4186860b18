/*
 * A synchronized least-recently-used cache bounded by total size. put adds sizeOf(value) to
 * currentSize and then evicts the oldest entries until the total is within maxSize. get refreshes
 * an entry's recency because the map is access-ordered. Subclasses may override sizeOf, which
 * defaults to 1 so that maxSize is then an entry count, and entryRemoved, which hears about
 * evictions, replacements and rejected puts.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedLruCache {
    public long currentSize;
    /**
     * The access-order flag makes iteration start at the least recently used entry, which
     * trimToSize removes first.
     */
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;

    public SizeLimitedLruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized void trimToSize(long targetSize) {
        // Each pass removes the current head and reports it through entryRemoved until the total
        // fits the target.
        while (this.currentSize > targetSize) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= (long) cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }

    public final synchronized Object get(Object key) {
        CacheEntry cacheEntry = (CacheEntry) this.map.get(key);
        if (cacheEntry != null) {
            return cacheEntry.value;
        }
        return null;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        CacheEntry cacheEntry;
        Object previousValue;
        int sizeOf = sizeOf(value);
        long itemSize = (long) sizeOf;
        long limit = this.maxSize;
        // A value whose size reaches the limit is rejected: entryRemoved gets the new value, null
        // is returned and any existing entry for the key stays. Example: with the default size of
        // 1 and maxSize 1, every put is rejected.
        if (itemSize >= limit) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += itemSize;
        }
        if (value != null) {
            cacheEntry = new CacheEntry(value, sizeOf);
        } else {
            cacheEntry = null;
        }
        // A null value stores a null entry under the key; its old entry, if any, is still
        // subtracted from the total below.
        Object previous = this.map.put(key, cacheEntry);
        CacheEntry cacheEntry2 = (CacheEntry) previous;
        if (cacheEntry2 != null) {
            this.currentSize -= (long) cacheEntry2.size;
            // Replacing a value with an equal one is not reported; a different value reports the
            // old one as removed.
            if (!cacheEntry2.value.equals(value)) {
                entryRemoved(key, cacheEntry2.value);
            }
        }
        // Trimming runs after insertion, so the new entry counts toward the limit but, being most
        // recent, is evicted last.
        trimToSize(limit);
        if (cacheEntry2 != null) {
            previousValue = cacheEntry2.value;
        } else {
            // When there was no previous entry, previous is itself null, so null is returned.
            previousValue = previous;
        }
        return previousValue;
    }

    public int sizeOf(Object value) {
        return 1;
    }
}
