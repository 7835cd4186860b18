/*
 * Iterator over a TagList's slots with three outputs chosen by mode: 0 yields a TagEntry for the
 * slot, 1 the key, and any other mode the value. Each next checks for concurrent modification,
 * advances position, records lastReturned, then calls skipRemoved.
 */
package unnamed;

import java.util.Iterator;

public final class TileIterator extends TagIterator implements Iterator, ReadOnlyIterator {
    public final int mode;

    public TileIterator(TagList list, int mode) {
        super(0);
        this.mode = mode;
        // lastReturned starts at -1, so no element counts as returned before the first next.
        super.lastReturned = -1;
        super.collection = list;
        super.expectedModCount = list.modCount;
        // skipRemoved runs once here, so the first next starts from the same kind of position that
        // later calls leave behind.
        this.skipRemoved();
    }

    @Override
    public Object next() {
        switch(this.mode) {
            case 0:
                this.checkForComodification();
                int i = super.position;
                // When position reaches length, the end is reported through
                // ErrorLogger.noSuchElement, and null is returned if that call returns normally.
                if (i >= ((TagList) super.collection).length) {
                    ErrorLogger.noSuchElement();
                    return null;
                }

                super.position = i + 1;
                super.lastReturned = i;
                Object next = new TagEntry((TagList) super.collection, i);
                this.skipRemoved();
                return next;
            case 1:
                this.checkForComodification();
                i = super.position;
                if (((TagList) super.collection).length <= i) {
                    ErrorLogger.noSuchElement();
                    return null;
                }

                super.position = i + 1;
                super.lastReturned = i;
                next = ((TagList) super.collection).keys[i];
                this.skipRemoved();
                return next;
            default:
                this.checkForComodification();
                i = super.position;
                if (((TagList) super.collection).length <= i) {
                    ErrorLogger.noSuchElement();
                    return null;
                }

                super.position = i + 1;
                super.lastReturned = i;
                next = ((TagList) super.collection).values[super.lastReturned];
                this.skipRemoved();
                return next;
        }
    }
}
