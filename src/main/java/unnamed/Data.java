/*
 * Wraps a string-keyed HashMap of values and gives it value semantics: equals compares the key
 * sets and then each value, treating Object[] values by deep content, and hashCode sums per-entry
 * hashes computed the same way, so equal instances hash alike. Both constructors copy the given
 * map, so later changes to the source map do not reach this instance. EMPTY is built once from an
 * empty map and passed through DataSerializer.serialize before it is published.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Data {

   public final HashMap<String, Object> data;

   public static final Data EMPTY;

   static {
      Data empty = new Data(new LinkedHashMap<>());
      DataSerializer.serialize(empty);
      EMPTY = empty;
   }

   /**
    * Shallow copy: only the map itself is new, and keys and values are shared with the source.
    */
   public Data(Data data) {
      this.data = new HashMap(data.data);
   }

   public Data(LinkedHashMap map) {
      this.data = new HashMap(map);
   }

   public boolean hasString(String key) {
      Object value = data.get(key);
      // String is final, so this is the same as an instanceof check; a key mapped to null gives
      // false.
      return value != null && String.class.isAssignableFrom(value.getClass());
   }

   public String getString(String key) {
      Object value = data.get(key);
      return value instanceof String ? (String) value : null;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || !Data.class.equals(other.getClass())) {
         return false;
      }
      Data that = (Data) other;

      HashMap<String, Object> thisData = this.data;
      HashMap<String, Object> thatData = that.data;
      Set<String> thisKeySet = thisData.keySet();
      Set<String> thatKeySet = thatData.keySet();
      // The key sets must match first, so each key looked up below is present in both maps, and a
      // null from get means a stored null.
      if (!AnimationHelper.equalsNullSafe(thisKeySet, thatKeySet)) {
         return false;
      }

      for (String key : thisKeySet) {
         Object thisValue = thisData.get(key);
         Object thatValue = thatData.get(key);
         boolean equalValue;
         if (thisValue != null && thatValue != null) {
            if (thisValue instanceof Object[] && thatValue instanceof Object[]) {
               equalValue = ArrayUtils.deepEquals((Object[]) thisValue, (Object[]) thatValue);
            } else {
               equalValue = thisValue.equals(thatValue);
            }
         } else {
            // Two nulls are equal; one null and one non-null are not.
            equalValue = thisValue == thatValue;
         }

         if (!equalValue) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int hashCode = 0;
      Set<Map.Entry<String, Object>> dataEntrySet = data.entrySet();
      for (Map.Entry<String, Object> entry : dataEntrySet) {
         Object value = entry.getValue();

         int entryHashCode;
         if (value instanceof Object[]) {
            // Follows Map.Entry.hashCode (key hash XOR value hash) but with deep array hashing,
            // matching the deep array comparison in equals.
            entryHashCode = Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value);
         } else {
            entryHashCode = entry.hashCode();
         }

         hashCode += entryHashCode;
      }
      // The sum does not depend on order, so HashMap iteration order does not matter; the final
      // multiply by 31 wraps silently on int overflow.
      return hashCode * 31;
   }

   public String toString() {
      return "Data {" + Lists.joinToString(data.entrySet(), null, null, null, new IndexedFunction(2), 31) + "}";
   }
}
