/*
 * Exposes an ImmutableEntrySet as an indexed, read-only list of key/value entries, reading pairs
 * from its flat array on demand.
 */
package unnamed;

import j$.util.Objects;

import java.util.AbstractMap;

public final class ImmutableAsList extends ImmutableListBase {
    public final ImmutableEntrySet map;

    @Override
    public final Object get(int i) {
        ImmutableEntrySet immutableEntrySet = this.map;
        int i2 = immutableEntrySet.size;
        AssetReader.checkElementIndex(i, i2);
        // Keys and values are interleaved: entry i has its key at 2i and its value at 2i+1. For
        // example, i = 1 reads slots 2 and 3.
        Object obj = immutableEntrySet.entries[i * 2];
        Objects.requireNonNull(obj);
        Object obj2 = immutableEntrySet.entries[(i * 2) + 1];
        Objects.requireNonNull(obj2);
        // A new immutable entry is built on each call, and neither slot may be null.
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    public ImmutableAsList(ImmutableEntrySet immutableEntrySet) {
        this.map = immutableEntrySet;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
