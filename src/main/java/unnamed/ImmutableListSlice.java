/*
 * Read-only window over the index range offset to offset + length of another ReadOnlyList, sharing
 * the source's backing array. Reads and sublists are bounds-checked against length and then
 * shifted by offset into the source. For example, with offset 2 and length 3, get(1) reads
 * source.get(3), while get(3) fails the check.
 */
package unnamed;

public final class ImmutableListSlice extends ReadOnlyList {
   public final ReadOnlyList source;
   public final transient int offset;
   public final transient int length;

   public ImmutableListSlice(ReadOnlyList source, int offset, int length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.source.internalArray();
   }

   @Override
   public final int internalArrayStart() {
      // Start and end are both measured from the source's own start, so a slice of a slice still
      // points at the right cells.
      return this.source.internalArrayStart() + this.offset;
   }

   @Override
   public final int internalArrayEnd() {
      return this.source.internalArrayStart() + this.offset + this.length;
   }

   @Override
   public final ReadOnlyList subList(int start, int end) {
      // Positions are validated against this slice's length before shifting, so a range that fits
      // the source but runs past the window is rejected.
      Preconditions2.checkPositionIndexes(start, end, this.length);
      int offset = this.offset;
      ReadOnlyList source = this.source;
      start += offset;
      end += offset;
      return source.subList(start, end);
   }

   @Override
   public final Object get(int index) {
      Preconditions2.checkElementIndex(index, this.length);
      ReadOnlyList source = this.source;
      int offset = this.offset;
      return source.get(offset + index);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
