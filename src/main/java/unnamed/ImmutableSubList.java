/*
 * Shows a range of a parent immutable list without copying: it shares the parent's backing array
 * and shifts indexes by offset. Index checks use this view's length before delegating. subList on
 * a sub-list goes back to the parent with the offsets combined, so views never nest more than one
 * level deep.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase parentList;

    public ImmutableSubList(ImmutableListBase immutableListBase, int i, int i2) {
        this.parentList = immutableListBase;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int getInternalEnd() {
        // Bounds are positions in the shared array, e.g. a parent starting at 2 with offset 3 and
        // length 4 gives start 5 and end 9.
        return this.parentList.getInternalStart() + this.offset + this.length;
    }

    @Override
    public final int getInternalStart() {
        return this.parentList.getInternalStart() + this.offset;
    }

    @Override
    public final Object get(int i) {
        AssetReader.checkElementIndex(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        AssetReader.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Indexes are shifted into the parent's range, e.g. with offset 3, subList(1, 2) asks the
        // parent for (4, 5).
        return this.parentList.subList(i + i3, i2 + i3);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
