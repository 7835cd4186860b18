/*
 * Holds one shared instance that is created once, when the class initializes.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;

    static {
        CacheHolder holderClass = new CacheHolder();
        new LinkedHashMap<>();
        INSTANCE = holderClass;
    }
}
