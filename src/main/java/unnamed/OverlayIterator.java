/*
 * Iterator with two behaviours fixed at construction. Mode 0 walks a ListIterator backwards,
 * returning MapOverlay items, and treats a null delegate as empty. Mode 1 forwards to a map-entry
 * iterator and wraps entries whose value is n22 in a LazyFieldEntry. The no-argument constructor
 * leaves delegate unset, so it must be assigned before use.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

public final class OverlayIterator implements Iterator {
    public final int mode;
    public Iterator delegate;

    public OverlayIterator(ListIterator delegate) {
        this.mode = 0;
        this.delegate = delegate;
    }

    public OverlayIterator() {
        this.mode = 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = (ListIterator) this.delegate;
                // Uses hasPrevious, so traversal runs from the cursor toward index 0; the
                // ListIterator must start at the list's end to reach every item.
                return listIterator != null && listIterator.hasPrevious();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = (ListIterator) this.delegate;
                return listIterator != null ? (MapOverlay) listIterator.previous() : null;
            default:
                Iterator iterator = this.delegate;
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getValue() instanceof n22) {
                    return new LazyFieldEntry(entry);
                }

                // Entries with any other value are returned unchanged.
                return entry;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = (ListIterator) this.delegate;
                if (listIterator != null) {
                    listIterator.remove();
                }
                return;
            default:
                this.delegate.remove();
                return;
        }
    }
}
