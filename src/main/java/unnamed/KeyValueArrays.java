/*
 * Collects key/value pairs in four typed groups: int, float, String and boolean. Each group has a
 * parallel keys array and values array, plus a count of filled slots. Each add method appends one
 * pair to the end of its group. It does not look up or replace existing keys, so a duplicate key
 * is stored again and insertion order is kept.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueArrays {
   public int[] intKeys;
   public int[] intValues;
   public int intCount;
   public int[] floatKeys;
   public float[] floatValues;
   public int floatCount;
   public int[] stringKeys;
   public String[] stringValues;
   public int stringCount;
   public int[] boolKeys;
   public boolean[] boolValues;
   public int boolCount;

   public final void addFloat(int key, float value) {
      // When the group is full, both arrays are copied to twice their length. For example, with
      // length 4 and count 4 they grow to 8, and the new pair goes at index 4. The arrays must
      // already exist with length at least 1, since doubling 0 still gives 0.
      if (this.floatCount >= this.floatKeys.length) {
         this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
         this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
      }

      this.floatKeys[this.floatCount] = key;
      // The post-increment writes the value at the same index as the key, then advances the count,
      // so the two arrays stay aligned.
      this.floatValues[this.floatCount++] = value;
   }

   public final void addInt(int key, int value) {
      if (this.intCount >= this.intKeys.length) {
         this.intKeys = Arrays.copyOf(this.intKeys, this.intKeys.length * 2);
         this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
      }

      this.intKeys[this.intCount] = key;
      this.intValues[this.intCount++] = value;
   }

   public final void addString(int key, String value) {
      if (this.stringCount >= this.stringKeys.length) {
         this.stringKeys = Arrays.copyOf(this.stringKeys, this.stringKeys.length * 2);
         this.stringValues = Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
      }

      this.stringKeys[this.stringCount] = key;
      this.stringValues[this.stringCount++] = value;
   }

   public final void addBoolean(int key, boolean value) {
      if (this.boolCount >= this.boolKeys.length) {
         this.boolKeys = Arrays.copyOf(this.boolKeys, this.boolKeys.length * 2);
         this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
      }

      this.boolKeys[this.boolCount] = key;
      this.boolValues[this.boolCount++] = value;
   }
}
