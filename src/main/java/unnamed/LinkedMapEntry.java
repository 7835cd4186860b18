/*
 * Read-only key-value map entry with mutable next and previous links to other entries.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {

    public final Object key;
    public final Object value;
    public LinkedMapEntry next;
    public LinkedMapEntry previous;

    public LinkedMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinkedMapEntry) {
            LinkedMapEntry other = (LinkedMapEntry) o;
            // Equal only to another LinkedMapEntry with an equal key and value. Key and value must
            // be non-null here and in hashCode.
            return this.key.equals(other.key) && this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object o) {
        // Entries are read-only; both key and value are final.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
