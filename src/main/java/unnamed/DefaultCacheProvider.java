/*
 * Exposes one shared DefaultCache built over CacheDefaults.DEFAULT_MAP when the interface
 * initializes; implementers supply getMap.
 */
package unnamed;

import java.util.Map;

public interface DefaultCacheProvider {
    public static final DefaultCache instance = createInstance();

    static DefaultCache createInstance() {
        Object defaultValue = CacheDefaults.DEFAULT_MAP;
        Map defaultMap = CacheDefaults.DEFAULT_MAP;
        return new DefaultCache(defaultMap);
    }

    Map getMap();
}
