/*
 * An ordered map kept as a doubly linked list of entries, with key lookup by linear scan from
 * head. Every iterator handed out is recorded weakly so remove can pass the removed entry to each
 * live one before unlinking it; equals, hashCode and toString each register an iterator too. head,
 * tail and size are public and only remove updates them here.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable {
    public LinkedMapEntry head;
    public LinkedMapEntry tail;
    /**
     * Keys are live iterators and the values are unused; weak keys drop an iterator once nothing
     * else refers to it.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Returns the first entry whose key equals obj, or null; a stored null key throws
     * NullPointerException when the scan reaches it.
     */
    public LinkedMapEntry find(Object obj) {
        for (LinkedMapEntry linkedMapEntry = this.head; linkedMapEntry != null; linkedMapEntry = linkedMapEntry.next) {
            if (linkedMapEntry.key.equals(obj)) {
                return linkedMapEntry;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) obj;
        // Different sizes end the check early; entries are then compared pairwise in list order,
        // so the same pairs in another order are unequal.
        if (this.size != iterableLinkedMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableLinkedMap.iterator();
        MapIterator mapIterator;
        while (true) {
            mapIterator = (MapIterator) it;
            if (!mapIterator.hasNext()) {
                break;
            }
            MapIterator mapIterator2 = (MapIterator) it2;
            if (!mapIterator2.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) mapIterator.next();
            Object next = mapIterator2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        return !mapIterator.hasNext() && !((MapIterator) it2).hasNext();
    }

    @Override
    public final int hashCode() {
        // Sums entry hash codes, so maps that equals accepts, having matching entries, get equal
        // sums.
        Iterator it = iterator();
        int iHashCode = 0;
        while (true) {
            MapIterator mapIterator = (MapIterator) it;
            if (!mapIterator.hasNext()) {
                return iHashCode;
            }
            iHashCode += ((Map.Entry) mapIterator.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        MapIterator mapIterator = new MapIterator(this.head, this.tail, 0);
        this.iterators.put(mapIterator, Boolean.FALSE);
        return mapIterator;
    }

    /**
     * Returns the removed value, or null when no key matches, which cannot be told apart from a
     * stored null value.
     */
    public Object remove(Object obj) {
        LinkedMapEntry linkedMapEntryFind = find(obj);
        if (linkedMapEntryFind == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Iterators receive the entry while its previous and next links are still set, since they
        // are cleared at the end.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((NodeListBase) it.next()).handle(linkedMapEntryFind);
            }
        }
        // No previous means the entry was head and no next means it was tail; removing the only
        // entry leaves both null.
        LinkedMapEntry linkedMapEntry = linkedMapEntryFind.previous;
        LinkedMapEntry linkedMapEntry2 = linkedMapEntryFind.next;
        if (linkedMapEntry != null) {
            linkedMapEntry.next = linkedMapEntry2;
        } else {
            this.head = linkedMapEntry2;
        }
        LinkedMapEntry linkedMapEntry3 = linkedMapEntryFind.next;
        if (linkedMapEntry3 != null) {
            linkedMapEntry3.previous = linkedMapEntry;
        } else {
            this.tail = linkedMapEntry;
        }
        linkedMapEntryFind.next = null;
        linkedMapEntryFind.previous = null;
        return linkedMapEntryFind.value;
    }

    @Override
    public final String toString() {
        // Example: entries a and b give "[a, b]"; an empty map gives "[]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (true) {
            MapIterator mapIterator = (MapIterator) it;
            if (!mapIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) mapIterator.next()).toString());
            if (mapIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
