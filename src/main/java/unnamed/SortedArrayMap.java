/*
 * Map of Comparable keys that keeps up to 16 entries in a sorted list searched by binary search,
 * and puts any further entries in a TreeMap overflow. Insertion keeps every list key smaller than
 * every overflow key: a key past position 16 goes to the overflow, and a full list spills its
 * largest entry there. Removing from the list pulls the smallest overflow entry back. Setting
 * isImmutable makes every mutating method throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {

    public static final int index = 0;

    public List entryList;

    public boolean isImmutable;

    public Map overflow;

    public volatile EntrySet entrySetCache;

    public Map descendingOverflow;

    /**
     * Starts with shared empty collections; the first put swaps in an ArrayList of capacity 16,
     * and the first overflow write swaps in a TreeMap.
     */
    public static SortedArrayMap emptyMap() {
        SortedArrayMap map = new SortedArrayMap();
        map.entryList = Collections.EMPTY_LIST;
        map.descendingOverflow = Collections.EMPTY_MAP;
        map.overflow = Collections.EMPTY_MAP;
        return map;
    }

    /**
     * Compares with the last entry first, so a key above all others costs one comparison. Returns
     * the index when found, else -(insertion point + 1). Example: with list keys 1, 3, 5, key 4
     * gives -3 (insert at 2); key 9 gives -(2 + 2) = -4 (insert at 3); an empty list gives -1.
     */
    public final int binarySearch(Comparable comparable) {
        int high = this.entryList.size() - 1;
        int low = 0;
        if (high >= 0) {
            int comparison = comparable.compareTo(((SmallEntry) this.entryList.get(high)).key);
            if (comparison > 0) {
                return -(high + 2);
            }
            if (comparison == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int comparison = comparable.compareTo(((SmallEntry) this.entryList.get(mid)).key);
            if (comparison < 0) {
                high = mid - 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final java.util.Map.Entry getArrayEntry(int position) {
        return (java.util.Map.Entry) this.entryList.get(position);
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (this.overflow.isEmpty()) {
            return;
        }
        this.overflow.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable comparable = (Comparable) obj;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Set getOverflowEntrySet() {
        return this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet();
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // The overflow is replaced by a TreeMap only while it is empty, so no entries are lost;
        // descendingOverflow is kept as that TreeMap's descending view.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySet(2, this);
        }
        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap other = (SortedArrayMap) obj;
        int totalSize = size();
        if (totalSize != other.size()) {
            return false;
        }
        // Equal total sizes with different list sizes fall back to comparing whole entry sets;
        // otherwise both sorted lists are compared position by position, and then the overflows.
        int size = this.entryList.size();
        if (size != other.entryList.size()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < size; i++) {
            if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                return false;
            }
        }
        if (size != totalSize) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    public final Object putInternal(Comparable comparable, Object obj) {
        checkMutable();
        int searchResult = binarySearch(comparable);
        if (searchResult >= 0) {
            return ((SmallEntry) this.entryList.get(searchResult)).setValue(obj);
        }
        checkMutable();
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(16);
        }
        int insertionPoint = -(searchResult + 1);
        // An insertion point of 16 or more means the key is larger than all 16 listed keys, so it
        // belongs in the overflow.
        if (insertionPoint >= 16) {
            return getOverflowMap().put(comparable, obj);
        }
        // The array holds at most 16 entries; the last one moves to the overflow map
        if (this.entryList.size() == 16) {
            // Index 15 holds the largest listed key, so moving it keeps every overflow key above
            // every list key.
            SmallEntry smallEntry = (SmallEntry) this.entryList.remove(15);
            getOverflowMap().put(smallEntry.key, smallEntry.value);
        }
        this.entryList.add(insertionPoint, new SmallEntry(this, comparable, obj));
        // A newly added key returns null.
        return null;
    }

    @Override
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int searchResult = binarySearch(comparable);
        // Keys not found in the list are looked up in the overflow, which also answers for keys in
        // neither part.
        return searchResult >= 0 ? ((SmallEntry) this.entryList.get(searchResult)).value : this.overflow.get(comparable);
    }

    public final Object removeArrayEntry(int position) {
        checkMutable();
        Object obj = ((SmallEntry) this.entryList.remove(position)).value;
        if (!this.overflow.isEmpty()) {
            // The TreeMap's first entry has the smallest overflow key, which is larger than every
            // remaining list key, so appending it keeps the list sorted and restores its previous
            // size.
            Iterator it = getOverflowMap().entrySet().iterator();
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            this.entryList.add(new SmallEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return obj;
    }

    @Override
    public final int hashCode() {
        int size = this.entryList.size();
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += ((SmallEntry) this.entryList.get(i)).hashCode();
        }
        // Sums per-entry hashes of the list and adds the overflow's hash only when the overflow
        // has entries.
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putInternal((Comparable) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int searchResult = binarySearch(comparable);
        // A key missing from the list is looked up in the overflow only when the overflow has
        // entries.
        return searchResult >= 0 ? removeArrayEntry(searchResult) : this.overflow.isEmpty() ? null : this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.overflow.size() + this.entryList.size();
    }
}
