/*
 * Keeps a HashMap from keys to values together with a reverse map from each value back to its key,
 * where a Collection value adds one reverse entry per element. Every write path (put, putAll,
 * remove, clear, clone) updates both maps, and putAll and clone go entry by entry through put, so
 * the reverse map is filled the same way each time.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A Bidirectional map allowing multiple values associated to a key.
 * <p>
 * Note:
 * <ul>
 * <li>Makes use of a secondary map for the reverse lookup
 * <li>Not thread-safe
 * </ul>
 */
public final class BidirectionalMultiMap extends HashMap {

    /**
     * When two keys hold the same value, the reverse entry points at whichever key was put last.
     */
    public final HashMap reverseMap = new HashMap();

    @Override
    public Object clone() {
        final BidirectionalMultiMap MAP = new BidirectionalMultiMap();
        MAP.putAll((Map) super.clone());
        return MAP;
    }

    @Override
    public void clear() {
        super.clear();
        this.reverseMap.clear();
    }

    @Override
    public Object put(Object key, Object value) {
        if (super.containsKey(key)) {
            // Only reverse entries that still point at this key are dropped, so a value since
            // re-put under another key keeps that link.
            this.unlinkValue(key, super.get(key));
        }
        if (value instanceof Collection) {
            for (final Object VALUE : (Collection) value) {
                this.reverseMap.put(VALUE, key);
            }

            return super.put(key, value);
        } else {
            this.reverseMap.put(value, key);
            return super.put(key, value);
        }
    }

    @Override
    public Object remove(Object key) {
        final Object VALUE = super.remove(key);

        if (VALUE instanceof Collection) {
            for (final Object ITEM : (Collection) VALUE) {
                this.reverseMap.remove(ITEM);
            }
            return VALUE;
        }

        this.reverseMap.remove(VALUE);
        return VALUE;
    }

    private void unlinkValue(Object key, Object value) {
        if (value instanceof Collection) {
            for (final Object ITEM : (Collection) value) {
                this.reverseMap.remove(ITEM, key);
            }
        } else {
            this.reverseMap.remove(value, key);
        }
    }

    @Override
    public void putAll(Map entries) {
        for (final Entry ENTRY : (Set<Entry>) entries.entrySet()) {
            this.put(ENTRY.getKey(), ENTRY.getValue());
        }
    }
}
