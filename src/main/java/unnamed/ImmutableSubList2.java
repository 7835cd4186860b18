/*
 * Read-only window of length elements that starts at offset within a parent ImmutableList and
 * reuses the parent's backing array instead of copying it. Indices are checked against length and
 * then shifted by offset before reaching the parent.
 */
package unnamed;

public final class ImmutableSubList2 extends ImmutableList {
    public final transient int offset;
    public final ImmutableList parent;
    public final transient int length;

    public ImmutableSubList2(final ImmutableList parent, final int offset, final int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int fromIndex() {
        return this.parent.fromIndex() + this.offset;
    }

    @Override
    public final int toIndex() {
        // The end is the parent's start plus offset plus length; for example, parent start 4,
        // offset 2 and length 3 give 9.
        return this.parent.fromIndex() + this.offset + this.length;
    }

    @Override
    public final boolean isPopulated() {
        return true;
    }

    @Override
    public final ImmutableList subList(final int fromIndex, final int toIndex) {
        // Delegates to the parent with shifted bounds; with offset 2, subList(1, 3) becomes
        // parent.subList(3, 5).
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        final int offset = this.offset;
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object get(final int index) {
        Preconditions.checkElementIndex(index, this.length);
        // With offset 2, get(1) reads the parent's element 3.
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
