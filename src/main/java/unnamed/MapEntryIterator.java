/*
 * Iterates an array-backed map by index and returns itself from next as the current Map.Entry,
 * instead of allocating an entry per element. The entry methods read and write the map at the
 * current index and work only between a next and a remove; the valid flag guards this. remove
 * deletes at the current index and steps both index and lastIndex back, so iteration continues
 * with the element that shifted into that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
   public final ArrayMap2 map;
   /**
    * The last index to visit. It is captured from the size at creation and lowered on each remove
    * through this iterator, so size changes made to the map by other code are not seen.
    */
   public int lastIndex;
   /**
    * Starts at -1 so that the first next moves to index 0.
    */
   public int index;
   /**
    * True from a next until the following remove; outside that window the entry methods go through
    * the error helper.
    */
   public boolean valid;

   public MapEntryIterator(ArrayMap2 map) {
      this.map = map;
      this.lastIndex = map.size - 1;
      this.index = -1;
   }

   @Override
   public boolean equals(Object other) {
      if (this.valid) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            // Compares both key and value with null-safe equality, as Map.Entry equality requires.
            return AnimationHelper.equalsNullSafe(entry.getKey(), this.map.keyAt(this.index)) && AnimationHelper.equalsNullSafe(entry.getValue(), this.map.valueAt(this.index));
         } else {
            return false;
         }
      } else {
         ErrorThrowingHelper.throwIllegalStateSimple("This container does not support retaining Map.Entry objects");
         return false;
      }
   }

   @Override
   public Object getKey() {
      if (this.valid) {
         return this.map.keyAt(this.index);
      } else {
         ErrorThrowingHelper.throwIllegalStateSimple("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public Object getValue() {
      if (this.valid) {
         return this.map.valueAt(this.index);
      } else {
         ErrorThrowingHelper.throwIllegalStateSimple("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public boolean hasNext() {
      // For example, size 3 gives lastIndex 2; index then steps through -1, 0, 1 and 2, so next
      // succeeds three times.
      return this.index < this.lastIndex;
   }

   @Override
   public int hashCode() {
      if (this.valid) {
         Object key = this.map.keyAt(this.index);
         Object value = this.map.valueAt(this.index);
         // XOR of the key and value hashes, counting null as 0, which matches the Map.Entry
         // hashCode contract.
         return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
      } else {
         ErrorThrowingHelper.throwIllegalStateSimple("This container does not support retaining Map.Entry objects");
         return 0;
      }
   }

   @Override
   public Object next() {
      if (this.hasNext()) {
         ++this.index;
         this.valid = true;
         return this;
      } else {
         Exceptions2.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public void remove() {
      if (this.valid) {
         this.map.removeAt(this.index);
         // For example, removing index 1 from [a, b, c] shifts c to slot 1. index becomes 0 and
         // lastIndex 1, so the next call to next returns c. Clearing valid blocks a second remove
         // before another next.
         --this.index;
         --this.lastIndex;
         this.valid = false;
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public Object setValue(Object value) {
      if (this.valid) {
         return this.map.setValueAt(this.index, value);
      } else {
         ErrorThrowingHelper.throwIllegalStateSimple("This container does not support retaining Map.Entry objects");
         return null;
      }
   }

   @Override
   public String toString() {
      // Goes through the guarded getters, so calling it before next or after remove reaches the
      // error helper.
      return this.getKey() + "=" + this.getValue();
   }
}
