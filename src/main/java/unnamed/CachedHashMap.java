/*
 * Map whose hash code is cached in cachedHash, with 0 meaning not yet computed. clear, putAllFrom,
 * removeEntryAt, replaceValueAt and put each reset the cache before delegating, so the next
 * hashCode call recomputes the value from MapBase.
 */
package unnamed;

public final class CachedHashMap extends MapBase {
    public int cachedHash;

    public CachedHashMap(int capacity) {
        super(capacity);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAllFrom(MapBase other) {
        this.cachedHash = 0;
        super.putAllFrom(other);
    }

    @Override
    public final Object removeEntryAt(int index) {
        this.cachedHash = 0;
        return super.removeEntryAt(index);
    }

    @Override
    public final int hashCode() {
        // A map whose real hash is 0 can't be told apart from an empty cache, so it recomputes the
        // hash on every call.
        if(this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }

        return this.cachedHash;
    }

    @Override
    public final Object replaceValueAt(int index, Object value) {
        this.cachedHash = 0;
        return super.replaceValueAt(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
