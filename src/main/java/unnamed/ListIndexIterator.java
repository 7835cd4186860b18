/*
 * Read-only ListIterator over a ReadOnlyList, driven by a cursor between 0 and a size captured at
 * construction. next reads at the cursor and then advances; previous steps back first and then
 * reads. add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListIndexIterator extends ListIteratorBase implements ListIterator {

    /**
     * Fixed when the iterator is built, so a later change in the list's size is not seen by
     * hasNext.
     */
    public final int size;
    public int cursor;
    public final ReadOnlyList list;

    public ListIndexIterator(ReadOnlyList list, int index) {
        super(1);
        int listSize = list.size();
        // The index may equal the size, which places the cursor after the last element; anything
        // outside 0..size goes to failIndex before any field is set.
        if (index < 0 || index > listSize) {
            ValueAdapter.failIndex(Preconditions2.indexMessage(index, listSize, "index"));
            throw null;
        }
        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // With the cursor at 2, next returns element 2 and leaves the cursor at 3; calling
            // previous then returns element 2 again and moves back to 2.
            int point = this.cursor++;
            return getElement(point);
        } else {
            ErrorLogger.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            int point = --this.cursor;
            return getElement(point);
        } else {
            ErrorLogger.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
