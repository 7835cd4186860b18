/*
 * Builds small unmodifiable String maps with one or two entries.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public final class ImmutableMaps extends HashMap {
   public static Map singletonMap(String key, String value) {
      HashMap map = new HashMap(1);
      map.put(key, value);
      // The map is wrapped as unmodifiable, so put calls on the result throw.
      return DesugarCollections.unmodifiableMap(map);
   }

   public static Map pairMap(String key1, String value1, String key2, String value2) {
      HashMap map = new HashMap(2);
      // If key1 equals key2, the second put replaces the first, leaving one entry that holds
      // value2.
      map.put(key1, value1);
      map.put(key2, value2);
      return DesugarCollections.unmodifiableMap(map);
   }

   public ImmutableMaps(Map map) {
      // Copies the given map's entries into this HashMap.
      super(map);
   }
}
