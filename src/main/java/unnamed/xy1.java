/*
 * Abstract immutable random-access list whose read methods are built on size() and get(int) from
 * subclasses, while every positional mutator here throws UnsupportedOperationException. Iteration
 * goes through listIterator, which returns one shared empty iterator for empty lists. equals and
 * hashCode follow the java.util.List rules, so equal lists compare and hash alike across
 * implementations. Serialization writes a vy1 over an array of the elements, and direct
 * deserialization is refused.
 */
package unnamed;

import j$.util.List$_CC;
import j$.util.Objects;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class xy1 extends sy1 implements List, RandomAccess, j$.util.List {
    private static final long serialVersionUID = -889275714L;
    public static final uy1 f = new uy1(lt3.i, 0);

    /**
     * Direct deserialization always fails; an instance can only come back through the form
     * produced by writeReplace.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies the elements into target from index 0 and returns the count; target needs at least
     * size() slots or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public int b(Object[] target) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(Object o) {
        // Goes through indexOf, so null is never reported as contained.
        return indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof List) {
                List list = (List) o;
                int size = size();
                if (size == list.size()) {
                    // A random-access other list is compared pairwise by index; any other list is
                    // walked with both iterators advancing together.
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            if (!Objects.equals(get(i), list.get(i))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    Iterator iterator = iterator();
                    Iterator otherIterator = list.iterator();
                    // Returns false on the first mismatch or when the other list runs out first,
                    // and true only when both iterators end together.
                    do {
                        if (!iterator.hasNext()) {
                            return !otherIterator.hasNext();
                        }
                    } while (otherIterator.hasNext() && Objects.equals(iterator.next(), otherIterator.next()));
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final zr4 f() {
        return listIterator(0);
    }

    @Override
    public final uy1 listIterator(int index) {
        ah5.d(index, size());
        // An empty list always gets the shared iterator f, built over lt3.i at position 0, instead
        // of a new one.
        if (isEmpty()) {
            return f;
        }
        return new uy1(this, index);
    }

    @Override
    public xy1 subList(int fromIndex, int toIndex) {
        // Example: on a 5-element list, subList(0, 5) returns this, subList(2, 2) returns lt3.i,
        // and subList(1, 4) returns a wy1 view that starts at 1 with length 3.
        ah5.e(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return lt3.i;
        }
        return new wy1(this, fromIndex, length);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Standard List hash: start at 1, then hash = 31 * hash + element hash, wrapping on
            // int overflow; the double complement changes nothing, and a null element would throw
            // here.
            hash = ~~(get(i).hashCode() + hash * 31);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object o) {
        // null is never found, which also makes contains(null) false.
        if (o == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null) {
            return -1;
        }
        // Scans from the end, so the last match is returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (o.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public Object writeReplace() {
        // Serializes as a vy1 over the array from toArray(sy1.e).
        return new vy1(toArray(sy1.e));
    }
}
