/*
 * A Map on top of IndexedArrayMap storage. It adds bulk key checks and removal, and a bulk put
 * that grows capacity once before inserting. The entry, key and value views are created on first
 * request and cached in fields, so later calls return the same view object. The compute, merge,
 * forEach and replaceAll methods hand this map to the Map$_CC default implementations instead of
 * carrying their own logic. Size comparisons read the inherited size field.
 */
package unnamed;

import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class ArrayMap2 extends IndexedArrayMap implements Map, j$.util.Map {
    public EntrySet entrySetView;
    public MapKeySet keySetView;
    public MapKeyCollection valuesView;

    /**
     * Starts from capacity 0 and lets copyFrom fill the storage from other.
     */
    public ArrayMap2(ArrayMap2 other) {
        super(0);
        copyFrom(other);
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    /**
     * Returns false at the first key the inherited containsKey rejects, and true once the iterator
     * runs out, so an empty collection gives true.
     */
    public final boolean containsAllKeys(Collection keys) {
        Iterator it = keys.iterator();
        boolean result;

        for(;;) {
            if (!it.hasNext()) {
                result = true;
                return result;
            }

            Object k = it.next();
            if (!super.containsKey(k)) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public final Set entrySet() {
        // The view is built over this map only on the first call and stored, so repeated calls
        // share one instance.
        Object view = this.entrySetView;
        if (view == null) {
            view = new EntrySet(0, this);
            this.entrySetView = (EntrySet)view;
        }

        return (Set)view;
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Set keySet() {
        Object view = this.keySetView;
        if (view == null) {
            view = new MapKeySet(this);
            this.keySetView = (MapKeySet)view;
        }

        return (Set)view;
    }

    /**
     * Removes each key through the inherited remove and reports whether the size moved. Absent or
     * repeated keys change nothing, so removing [a, a, z] from {a} takes size from 1 to 0 and
     * returns true.
     */
    public final boolean removeAllKeys(Collection keys) {
        int initialSize = this.size;
        Iterator itr = keys.iterator();
        while(itr.hasNext()) {
            Object k = itr.next();
            ArrayMap2.super.remove(k);
        }
        return initialSize != this.size;
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final void putAll(Map map) {
        int initialSize = this.size;
        // Reserves room for the case where no keys overlap, so the puts below do not regrow the
        // storage; shared keys only leave spare capacity.
        ensureCapacity(map.size() + initialSize);
        Iterator it = map.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            put(entry.getKey(), entry.getValue());
        }

    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final Collection values() {
        Object view = this.valuesView;
        if (view == null) {
            // Built and cached on first use, in the same way as the entry and key views.
            view = new MapKeyCollection(this);
            this.valuesView = (MapKeyCollection)view;
        }

        return (Collection)view;
    }

    /**
     * Capacity is passed straight to IndexedArrayMap for the initial storage size.
     */
    public ArrayMap2(int capacity) {
        super(capacity);
    }
}
