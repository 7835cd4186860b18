/*
 * A Set view over the keys of an ArrayMap2. Reads, removals and clear go straight to the map, so
 * changes through either one show in the other, while add and addAll throw
 * UnsupportedOperationException. Keys are reached by index through elementAt over 0 to size minus
 * 1, which iterator, hashCode, retainAll and both toArray methods rely on.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
   public final ArrayMap2 map;

   public MapKeySet(ArrayMap2 map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object e) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object o) {
      return this.map.containsKey(o);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return this.map.containsAllKeys(collection);
   }

   /**
    * Equal when other is a Set of the same size that contains every key. A NullPointerException or
    * ClassCastException from the containment check counts as not equal, as the Set contract
    * allows.
    */
   @Override
   public final boolean equals(Object other) {
      ArrayMap2 map = this.map;
      if (other != this) {
         if (other instanceof Set) {
            Set set = (Set)other;

            try {
               if (map.size == set.size() && map.containsAllKeys(set)) {
                  return true;
               }
            } catch (NullPointerException | ClassCastException ignored) {
            }
         }

         return false;
      }

      return true;
   }

   /**
    * Returns the sum of key hashes, with null counting as 0, as the Set contract requires so that
    * it agrees with any other Set holding the same keys. For example, keys hashing to 3 and 5 plus
    * a null key give 8.
    */
   @Override
   public final int hashCode() {
      CallbackLock map = this.map;
      int result = 0;

      for(int i = map.size - 1; i >= 0; --i) {
         Object key = map.elementAt(i);
         int keyHash;
         if (key == null) {
            keyHash = 0;
         } else {
            keyHash = key.hashCode();
         }

         result += keyHash;
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new ArrayMapIterator(this.map, 0);
   }

   /**
    * Removing a key removes the whole entry, key and value, from the backing map.
    */
   @Override
   public final boolean remove(Object o) {
      CallbackLock map = this.map;
      int index = map.indexOf(o);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      }

      return false;
   }

   @Override
   public final boolean removeAll(Collection collection) {
      return this.map.removeAllKeys(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      CallbackLock map = this.map;
      int size = map.size;

      // Walks from the last index down, so the shift that removeAt causes never skips an entry.
      // The result compares the size before and after, so true means at least one key was removed.
      for(int i = size - 1; i >= 0; --i) {
         if (!collection.contains(map.elementAt(i))) {
            map.removeAt(i);
         }
      }

      return size != map.size;
   }

   @Override
   public final int size() {
      return this.map.size;
   }

   /**
    * Follows the Collection contract: an array that is too small is replaced by a new one of the
    * same component type, and a larger one gets null right after the last key. For example, 2 keys
    * written into a length-4 array fill slots 0 and 1, null slot 2, and leave slot 3 unchanged.
    */
   @Override
   public final Object[] toArray(Object[] result) {
      CallbackLock map = this.map;
      int size = map.size;
      if (result.length < size) {
         result = (Object[])Array.newInstance(result.getClass().getComponentType(), size);
      }

      for(int i = 0; i < size; ++i) {
         result[i] = map.elementAt(i);
      }

      if (result.length > size) {
         result[size] = null;
      }

      return result;
   }

   @Override
   public final Object[] toArray() {
      CallbackLock map = this.map;
      int size = map.size;
      Object[] result = new Object[size];

      for(int i = 0; i < size; ++i) {
         result[i] = map.elementAt(i);
      }

      return result;
   }
}
