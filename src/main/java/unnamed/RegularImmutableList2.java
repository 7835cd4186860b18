/*
 * Read-only list backed by an array of which only the first length slots count as elements, so the
 * array may be longer than the list.
 */
package unnamed;

import j$.util.Objects;

public final class RegularImmutableList2 extends ReadOnlyList {
    public static final RegularImmutableList2 EMPTY = new RegularImmutableList2(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList2(final Object[] array, final int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int copyInto(final Object[] destination) {
        final Object[] source = this.array;
        final int length = this.length;
        // Copies only the first length slots and returns that count; destination must hold at
        // least length elements.
        System.arraycopy(source, 0, destination, 0, length);
        return length;
    }

    @Override
    public final Object get(final int index) {
        // The index is checked against length, not array.length, so slots past length are never
        // returned; a null slot fails requireNonNull.
        Preconditions2.checkElementIndex(index, this.length);

        final Object element = this.array[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
