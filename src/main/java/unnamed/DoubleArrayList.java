/*
 * Holds primitive doubles in a growable array and boxes them only at the List interface. values is
 * the backing store and its length is the capacity; only the first size entries count. Each
 * mutator first calls ensureIsMutable, so a list built with isMutable false, such as EMPTY_LIST,
 * refuses changes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractMutableList implements ExtendedSource, RandomAccess, RandomAccessList {
   public static final double[] EMPTY_VALUES = new double[0];
   public static final DoubleArrayList EMPTY_LIST = new DoubleArrayList(EMPTY_VALUES, 0, false);
   public double[] values;
   public int size;

   public DoubleArrayList(double[] values, int size, boolean isMutable) {
      super(isMutable);
      this.values = values;
      this.size = size;
   }

   @Override
   public final void add(int index, Object element) {
      // Unboxing comes before the mutability and index checks, so a non-Double element fails first
      // with ClassCastException.
      double value = ((Double)element).doubleValue();
      this.ensureIsMutable();
      // Insert positions run from 0 to size inclusive; an index equal to size appends.
      if (index >= 0 && index <= this.size) {
         double[] newValues;
         // With spare capacity the tail shifts right by one in place; otherwise a larger array is
         // filled on both sides of the gap at index.
         if (this.size < this.values.length) {
            newValues = this.values;
            System.arraycopy(newValues, index, newValues, index + 1, this.size - index);
         } else {
            newValues = new double[InlineHelpers.growCapacity(this.values.length, 3, 2, 1, 10)];
            System.arraycopy(this.values, 0, newValues, 0, index);
            System.arraycopy(this.values, index, newValues, index + 1, this.size - index);
            this.values = newValues;
         }

         this.values[index] = value;
         ++this.size;
         ++this.modCount;
      } else {
         BoundsErrors.throwIndexOutOfBounds(InlineHelpers.indexMessage(index, "Index:", ", Size:"), this.size);
      }
   }

   @Override
   public final boolean addAll(Collection collection) {
      this.ensureIsMutable();
      byte[] emptyBytes = Checks.EMPTY_BYTES;
      // A null collection fails here with NullPointerException.
      collection.getClass();
      // Other collections go through the base class; another DoubleArrayList is copied in bulk.
      if (!(collection instanceof DoubleArrayList)) {
         return super.addAll(collection);
      } else {
         DoubleArrayList other = (DoubleArrayList)collection;
         int otherSize;
         if ((otherSize = other.size) == 0) {
            return false;
         } else {
            int currentSize = this.size;
            // Guards against int overflow of the combined size: a current size of
            // Integer.MAX_VALUE - 1 plus 2 throws.
            if (Integer.MAX_VALUE - currentSize < otherSize) {
               throw new OutOfMemoryError();
            } else {
               int newSize;
               // Grows to exactly newSize with no spare room: size 3 plus 2 with capacity 4 copies
               // into an array of length 5.
               if ((newSize = currentSize + otherSize) > this.values.length) {
                  this.values = Arrays.copyOf(this.values, newSize);
               }

               System.arraycopy(other.values, 0, this.values, this.size, other.size);
               this.size = newSize;
               ++this.modCount;
               return true;
            }
         }
      }
   }

   public final void appendValue(double value) {
      this.ensureIsMutable();
      double[] current;
      // A full array is replaced by a larger copy before the value is stored at index size.
      if (this.size == (current = this.values).length) {
         current = new double[InlineHelpers.growCapacity(current.length, 3, 2, 1, 10)];
         System.arraycopy(this.values, 0, current, 0, this.size);
         this.values = current;
      }

      this.values[this.size++] = value;
   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) != -1;
   }

   public final void ensureIndexInRange(int index) {
      if (index < 0 || index >= this.size) {
         BoundsErrors.throwIndexOutOfBounds(InlineHelpers.indexMessage(index, "Index:", ", Size:"), this.size);
      }
   }

   @Override
   public final DoubleArrayList mutableCopyWithCapacity(int capacity) {
      double[] copy;
      // The copy keeps size, so capacity must be at least size; a smaller capacity throws through
      // the helper. Capacity 0 is only possible for an empty list and shares EMPTY_VALUES.
      if (capacity >= this.size) {
         if (capacity == 0) {
            copy = EMPTY_VALUES;
         } else {
            copy = Arrays.copyOf(this.values, capacity);
         }

         return new DoubleArrayList(copy, this.size, true);
      } else {
         ErrorThrowingHelper.throwIllegalArgument();
         return null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoubleArrayList)) {
         return super.equals(other);
      } else {
         DoubleArrayList list = (DoubleArrayList)other;
         if (this.size != list.size) {
            return false;
         } else {
            double[] otherValues = list.values;

            for(int i = 0; i < this.size; ++i) {
               // Comparing bits makes NaN equal NaN and tells 0.0 apart from -0.0, which matches
               // the bits hashed in hashCode.
               if (Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(otherValues[i])) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final Object get(int index) {
      this.ensureIndexInRange(index);
      return this.values[index];
   }

   @Override
   public final int hashCode() {
      int hash = 1;

      for(int i = 0; i < this.size; ++i) {
         long bits = Double.doubleToLongBits(this.values[i]);
         hash = hash * 31 + Checks.hashLong(bits);
      }

      return hash;
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Double)) {
         return -1;
      } else {
         double value = ((Double)element).doubleValue();
         int count = this.size;

         for(int i = 0; i < count; ++i) {
            // Uses plain == unlike equals, so NaN is never found and -0.0 matches 0.0.
            if (this.values[i] == value) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final Object remove(int index) {
      this.ensureIsMutable();
      this.ensureIndexInRange(index);
      double[] current;
      double removed = (current = this.values)[index];
      int count;
      // Removing the last element needs no shift; the stale value past size is simply ignored.
      if (index < (count = this.size) - 1) {
         System.arraycopy(current, index + 1, current, index, count - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      this.ensureIsMutable();
      if (toIndex >= fromIndex) {
         double[] current = this.values;
         // Example: with size 5, fromIndex 1 and toIndex 3, the 2 tail values move to index 1 and
         // size becomes 3.
         System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         ++this.modCount;
      } else {
         ValueAdapter.failIndex("toIndex < fromIndex");
      }
   }

   @Override
   public final Object set(int index, Object element) {
      // Returns the old value; size and modCount stay unchanged because the structure does not
      // change.
      double value = ((Double)element).doubleValue();
      this.ensureIsMutable();
      this.ensureIndexInRange(index);
      double[] current;
      double previous = (current = this.values)[index];
      current[index] = value;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean add(Object element) {
      // Returns true after appending, since appendValue never rejects a value.
      this.appendValue(((Double)element).doubleValue());
      return true;
   }
}
