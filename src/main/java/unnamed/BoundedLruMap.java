/*
 * Keeps an access-ordered map whose own size check drives eviction from a downloader's entry
 * table. It uses the downloader's in-progress table to skip busy entries and notifies each evicted
 * entry's listener.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Access-ordered map that never drops its eldest entry itself; past 40 entries it
// evicts the first cache entry that is not in progress instead.
public final class BoundedLruMap extends LinkedHashMap {
    private static final long serialVersionUID = 6455337315681858866L;
    public final AbstractDownloader cache;

    public BoundedLruMap(final AbstractDownloader cache, final int maxSize) {
        // Passing true makes iteration follow access order. maxSize only sets the initial
        // capacity; the limit checked below is the fixed 40.
        super(maxSize, 0.1f, true);
        this.cache = cache;
    }

    @Override
    public final boolean removeEldestEntry(final Map.Entry eldest) {
        AbstractDownloader cache = this.cache;
        final Map<Long, CacheEntry> entries = cache.entries;
        final long maxSize = 40;
        // Compares this map's size but scans the downloader's entries map, not this one, for a
        // victim.
        if (size() > maxSize) {
            final Set<Long> keySet = entries.keySet();
            for (final long key : keySet) {
                if (!cache.inProgress.containsKey(Long.valueOf(key))) {
                    final CacheEntry entry = entries.get(Long.valueOf(key));
                    if (entry != null) {
                        // At most one entry is evicted per insertion; its listener then gets a
                        // state change of 1, followed by the evicted key.
                        cache.evict(key);
                        final EntryListener listener = (EntryListener) entry.listener;
                        listener.onStateChanged(1);
                        listener.onEvicted(entry.key);
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
