/*
 * Read-only set view of a map's entries, holding the map, an entry array and a separate size.
 * Membership is answered by looking the key up in the map. Copying and iteration go through a list
 * view that is created on first use and cached in asListCache.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends BaseImmutableSet {
    public final transient BaseImmutableMap map;
    public final transient Object[] entries;
    /**
     * size() returns this field, not entries.length.
     */
    public final transient int size;

    public ImmutableEntrySet(BaseImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        // Created lazily and stored, so copyIntoArray and readOnlyIterator share one list view.
        BaseImmutableList asList = this.asListCache;
        if (asList == null) {
            asList = this.createAsList();
            this.asListCache = asList;
        }
        return asList.copyIntoArray(destination);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry counts only when its value is non-null and equals what map.get returns for
            // its key; non-entry objects are never contained.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        BaseImmutableList asList = this.asListCache;
        if (asList == null) {
            asList = this.createAsList();
            this.asListCache = asList;
        }
        return asList.listIterator(0);
    }

    public final BaseImmutableList createAsList() {
        return new EntrySetAsList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
