/*
 * LRU cache of Resource objects that weighs each entry by the entry's own size and tells an
 * optional owner about removed entries.
 */
package unnamed;

public final class ImageLruCache extends SizeLimitedLruCache {

    public CacheOwner owner;

    public ImageLruCache(long size) {
        super(size);
    }

    @Override
    public final int sizeOf(Object item) {
        Resource object = (Resource) item;
        // A null entry still weighs 1.
        return object == null ? 1 : object.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        Resource oldValue = (Resource) value;
        CacheOwner owner = this.owner;
        if (owner != null && oldValue != null) {
            owner.listener.onEvicted(oldValue, true);
        }
    }

    /**
     * A level of 40 or above empties the cache. Levels 20 to 39, and exactly 15, trim it to half
     * its max size. Any other level leaves it unchanged.
     */
    public final void trimMemory(int level) {
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            synchronized (this) {
                maxSize = this.maxSize;
            }
            trimToSize(maxSize / 2L);
        }
    }
}
