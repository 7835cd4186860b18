/*
 * Base class for read-only collections. Every mutator except removeIf throws
 * UnsupportedOperationException, and most are final so subclasses cannot enable them. forEach,
 * removeIf, streams and spliterators come from the desugared j$ defaults and are converted to
 * java.util types by the Wrapper classes. toArray either copies a slice of the backing array that
 * a subclass exposes through internalArray, fromIndex and toIndex, or lets fillArray write into a
 * suitably sized array.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection2 extends AbstractCollection implements Serializable, Collection {
    /**
     * Passing this zero-length Object[] to toArray(Object[]) makes the no-argument toArray return
     * a plain Object[].
     */
    public static final Object[] EMPTY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        // Forces a NullPointerException on a null array before any work is done.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Copies only the live range with the caller's array type. For example, backing
                // [a,b,c,d] with fromIndex 1 and toIndex 3 gives [b,c].
                return Arrays.copyOfRange(internalArray, fromIndex(), toIndex(), objArr.getClass());
            }
            // Shrinking to zero first means the next copy yields an all-null array of the caller's
            // component type rather than one holding the caller's old elements.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // Following the Collection.toArray contract, the slot after the last element is
            // nulled. For example, length 5 and size 3 sets index 3.
            objArr[size] = null;
        }
        fillArray(objArr);
        return objArr;
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    /**
     * May return null. toArray then falls back to fillArray.
     */
    public abstract Object[] internalArray();

    public abstract int fillArray(Object[] objArr);

    /**
     * fromIndex and toIndex bound the range of internalArray that toArray copies.
     */
    public abstract int fromIndex();

    public abstract boolean isPopulated();

    public abstract int toIndex();

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    /**
     * Builds a sized spliterator over this collection's iterator.
     */
    @Override
    public final j$.util.Spliterator spliterator_2() {
        // ORDERED | NONNULL | IMMUTABLE
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public Spliterator spliterator() {
        // Converts the j$ spliterator to java.util.Spliterator for callers on the platform API.
        return Spliterator$Wrapper.convert(spliterator_2());
    }

}
