/*
 * Read-only random-access list base: all four mutators declared here throw
 * UnsupportedOperationException, while lookups, equality, hashing and iteration are built on the
 * subclass's size and get. copyOf turns a list into an immutable one and rejects null elements,
 * and subList returns a view instead of a copy. Empty results share RegularImmutableList.EMPTY and
 * one shared empty iterator.
 */
package unnamed;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection2 implements List, RandomAccess, j$.util.List {
    /**
     * Shared by every empty list, so iterating an empty list allocates nothing.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.ImmutableCollection2
    public int fillArray(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        // Null is never contained, since indexOf returns -1 for null.
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared by index; other lists are walked with two iterators in
        // step.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object element = get(i);
                Object other = list.get(i);
                if (element != other && (element == null || !element.equals(other))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        Object next;
        Object otherNext;
        do {
            if (!listIterator.hasNext()) {
                // Sizes already matched, so both iterators run out together when every element was
                // equal.
                return !it.hasNext();
            }
            if (!it.hasNext()) {
                return false;
            }
            // The loop continues while elements match by identity or equals, and the first
            // mismatch ends in false.
            next = listIterator.next();
            otherNext = it.next();
        } while (next == otherNext || (next != null && next.equals(otherNext)));
        return false;
    }

    public static ImmutableList copyOf(List list) {
        // Any ImmutableCollection2 passed here must be an ImmutableList for the cast to succeed.
        if (list instanceof ImmutableCollection2) {
            ImmutableList immutableList = (ImmutableList) ((ImmutableCollection2) list);
            // When isPopulated is false the list is returned as it is; otherwise its elements are
            // copied into a new array-backed list.
            if (!immutableList.isPopulated()) {
                return immutableList;
            }
            Object[] array = immutableList.toArray(ImmutableCollection2.EMPTY);
            int length = array.length;
            if (length == 0) {
                return RegularImmutableList.EMPTY;
            }
            return new RegularImmutableList(array, length);
        }
        Object[] elements = list.toArray();
        int count = elements.length;
        // Nulls are rejected before anything is built, e.g. [a, null] throws NullPointerException
        // "at index 1".
        for (int i = 0; i < count; i++) {
            Object obj = elements[i];
            if (obj == null) {
                // 9 is the length of "at index ", so the builder is sized to fit the message
                // exactly.
                int capacity = String.valueOf(i).length() + 9;
                StringBuilder sb = new StringBuilder(capacity);
                sb.append("at index ");
                sb.append(i);
                throw new NullPointerException(sb.toString());
            }
        }
        if (count == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(elements, count);
    }

    @Override // java.util.List
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same formula as List.hashCode, so a list equal to this one by equals gets
            // the same hash.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Null is never found, matching copyOf's ban on null elements.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        // The start index may equal size, which puts the cursor after the last element.
        if (i >= 0 && i <= size) {
            if (isEmpty()) {
                return EMPTY_ITERATOR;
            }
            return new ImmutableListIterator(this, i);
        }
        ValueAdapter.failIndex(Preconditions.badPositionIndex(i, size, "index"));
        return null;
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, j$.util.List
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size().
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full-range request such as subList(0, size()) returns this list itself.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // The view shares this list's elements, offset by fromIndex; e.g. subList(2, 5) covers
        // indexes 2 to 4.
        return new ImmutableSubList2(this, fromIndex, length);
    }

    @Override // j$.util.List
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }
}
