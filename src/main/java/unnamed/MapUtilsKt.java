/*
 * Static helpers for reading and building maps: a strict lookup, a capacity sizing rule, and two
 * builders. Each builder returns a shared empty map, a singleton map or a LinkedHashMap depending
 * on the input size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtilsKt extends Strings {
    /**
     * A null value alone does not mean the key is absent. containsKey tells a key mapped to null,
     * which is returned, apart from a missing key, which throws NoSuchElementException.
     */
    public static Object getOrFail(Map map, Object key) {
        map.getClass();
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Sizes a hash map so that expectedSize entries fit under a 0.75 load factor. For example, 2
     * gives 3, 4 gives (int)(4 / 0.75 + 1) = 6, and 12 gives 17. Negative input is returned
     * unchanged, and very large input is clamped to Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Keys keep list order. A repeated key keeps its first position but takes the later value.
     */
    public static Map pairsToMap(ArrayList arrayList) {
        Map map;
        int size = arrayList.size();
        if (size == 0) {
            return EmptyReadOnlyMap.INSTANCE;
        }
        if (size != 1) {
            map = new LinkedHashMap(mapCapacity(arrayList.size()));
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                KeyedItem kSerializerItem = (KeyedItem) arrayList.get(i);
                map.put(kSerializerItem.key, kSerializerItem.value);
            }
        } else {
            KeyedItem kSerializerItem2 = (KeyedItem) arrayList.get(0);
            kSerializerItem2.getClass();
            map = Collections.singletonMap(kSerializerItem2.key, kSerializerItem2.value);
            map.getClass();
        }
        return map;
    }

    /**
     * For sizes above zero the result is a new map. A one-entry input becomes an immutable
     * singleton map.
     */
    public static Map copyToMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size == 0) {
            return EmptyReadOnlyMap.INSTANCE;
        }
        if (size != 1) {
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map map1 = Collections.singletonMap(entry.getKey(), entry.getValue());
        map1.getClass();
        return map1;
    }
}
