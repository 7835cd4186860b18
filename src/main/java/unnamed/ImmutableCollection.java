/*
 * Base for read-only collections in which every mutator is final and throws
 * UnsupportedOperationException, and both toArray forms end in the subclass's writeTo, which fills
 * a destination array with the elements. A subclass backed by an array can expose it through
 * internalArray and give its bounds through offset and length, so an undersized toArray request
 * copies that range directly instead of calling writeTo.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

  /**
   * Shared zero-length argument for toArray(). When size is 0 no resize happens, so an empty
   * collection gets this very instance back.
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * Null here means there is no backing array. A subclass that returns one must also override
   * offset and length, which otherwise throw.
   */
  public Object[] internalArray() {
    return null;
  }

  // Start index of the elements inside internalArray()
  public int offset() {
    throw new UnsupportedOperationException();
  }

  // End index (exclusive) of the elements inside internalArray()
  public int length() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray() {
    return this.toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    int size = size();

    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        return Arrays.copyOfRange(internal, offset(), length(), other.getClass());
      }
      // Resizing through copyOf keeps the component type of the given array
      if (other.length != 0) {
        // Truncating to zero first means the next copyOf copies none of the caller's elements. The
        // result is a fresh all-null array of exactly size slots for writeTo.
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      // A larger array gets a null right after the last element. For example, size 3 in a length-5
      // array nulls index 3, and writeTo then fills indexes 0 to 2.
      other[size] = null;
    }

    writeTo(other);
    return other;
  }

  public abstract int writeTo(Object[] dst);

  @Override
  public Spliterator<E> spliterator() {
    return Spliterators.spliterator(this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
