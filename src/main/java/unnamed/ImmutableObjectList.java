/*
 * Presents a fixed object array as a read-only list over its first length slots, starting at index
 * 0.
 */
package unnamed;

import j$.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {
   public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
   public final transient Object[] array;
   public final transient int length;

   public ImmutableObjectList(Object[] array, int length) {
      this.array = array;
      this.length = length;
   }

   @Override
   public final int copyIntoArray(Object[] destination) {
      Object[] source = this.array;
      int count = this.length;
      // Copies exactly length elements to the start of destination, which must have room for them,
      // and returns that count.
      System.arraycopy(source, 0, destination, 0, count);
      return count;
   }

   @Override
   public final Object[] internalArray() {
      return this.array;
   }

   @Override
   public final int internalArrayLength() {
      return this.length;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final Object get(int index) {
      // The index must lie in 0 to length - 1, and a null slot makes get throw
      // NullPointerException.
      AssetReader.checkElementIndex(index, this.length);
      Object element;
      element = this.array[index];
      Objects.requireNonNull(element);
      return element;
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
