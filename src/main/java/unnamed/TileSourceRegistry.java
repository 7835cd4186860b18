/*
 * Static registry that maps the format keys "zip", "sqlite", "mbtiles" and "gemf" to their class
 * objects. It is filled once in the static initializer. Lookups are by exact key, so a different
 * case such as "ZIP" finds nothing.
 */
package unnamed;

import java.util.HashMap;

public abstract class TileSourceRegistry {
    public static final HashMap SOURCE_TYPES;

    static {
        HashMap hashMap = new HashMap();
        SOURCE_TYPES = hashMap;
        hashMap.put("zip", Check.class);
        hashMap.put("sqlite", EntryPointLookup.class);
        hashMap.put("mbtiles", ResultChecker.class);
        hashMap.put("gemf", ComparatorUtils.class);
    }
}
