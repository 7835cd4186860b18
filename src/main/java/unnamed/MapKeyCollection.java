/*
 * Live view of the keys of an ArrayMap2. Reads go through the map's size, indexOfKey and keyAt,
 * and removals go through removeAt and clear, so changes made here show in the map and the other
 * way round. Adding is not supported, and iteration is delegated to a MapIterator built with
 * argument 1.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class MapKeyCollection implements java.util.Collection<Object> {
    public final ArrayMap2 map;
    public MapKeyCollection(ArrayMap2 map) {
        this.map = map;
    }
    @Override
    public final int size() {
        return map.size;
    }
    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }
    @Override
    public final boolean contains(Object o) {
        return map.indexOfKey(o) >= 0;
    }
    @Override
    public final Iterator<Object> iterator() {
        return new MapIterator(map, 1);
    }
    @Override
    public final Object[] toArray() {
        ArrayMap2 map2 = map;
        // Keys are copied in index order. An empty map gives a new zero-length array.
        final int s = map2.size;
        final Object[] result = new Object[s];
        for (int i = 0; i < s; i++) {
            result[i] = map2.keyAt(i);
        }
        return result;
    }
    @Override
    public final Object[] toArray(Object[] a) {
        ArrayMap2 map2 = map;
        final int s = map2.size;
        if (a.length < s) {
            // A too-short array is replaced by a new one of the same component type and exact
            // size, so the caller's array is left untouched in that case.
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), s);
        }
        for (int i = 0; i < s; i++) {
            a[i] = map2.keyAt(i);
        }
        if (a.length > s) {
            // When the array has room to spare, the slot after the last key is nulled, as the
            // Collection contract asks.
            a[s] = null;
        }
        return a;
    }
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final boolean remove(Object o) {
        ArrayMap2 map2 = map;
        final int index = map2.indexOfKey(o);
        if (index >= 0) {
            map2.removeAt(index);
            return true;
        }
        return false;
    }
    @Override
    public final boolean containsAll(java.util.Collection<?> c) {
        // Stops at the first element that is not found. An empty argument yields true.
        java.util.Iterator<?> it = c.iterator();
        while (it.hasNext()) {
            if (!this.contains(it.next())) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean addAll(java.util.Collection<?> c) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final boolean removeAll(java.util.Collection<?> c) {
        ArrayMap2 map2 = this.map;
        boolean changed = false;
        int i = 0;
        for (int size = map2.size; i < size; ++i) {
            if (c.contains(map2.keyAt(i))) {
                map2.removeAt(i);
                // After a removal, i and size are both stepped back. The next pass then reads
                // index i again, and the loop stops at the lowered count instead of the count
                // taken at the start.
                --i;
                --size;
                changed = true;
            }
        }
        return changed;
    }
    @Override
    public final boolean retainAll(java.util.Collection<?> c) {
        ArrayMap2 map2 = this.map;
        boolean changed = false;
        int i = 0;
        for (int size = map2.size; i < size; ++i) {
            if (!c.contains(map2.keyAt(i))) {
                map2.removeAt(i);
                // Uses the same stepping back as removeAll, here applied to keys the argument does
                // not contain.
                --i;
                --size;
                changed = true;
            }
        }
        return changed;
    }
    @Override
    public final void clear() {
        map.clear();
    }
}
