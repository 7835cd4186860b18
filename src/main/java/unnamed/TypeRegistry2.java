/*
 * Builds one shared TypeConverter when the class loads, mapping three classes to converter
 * singletons. The second map only ever has keys removed, so it is passed on empty, and both maps
 * are copied first.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry2 {
    public static final TypeConverter registry;

    static {
        HashMap map = new HashMap();
        HashMap hashMap = new HashMap();
        Clock clock = Defaults.defaultPool;
        map.put(TypeRegistry2.class, ConverterA.INSTANCE);
        hashMap.remove(TypeRegistry2.class);
        map.put(TypeB.class, ConverterB.INSTANCE);
        hashMap.remove(TypeB.class);
        map.put(ConfigSource.class, ConverterC.INSTANCE);
        hashMap.remove(ConfigSource.class);
        registry = new TypeConverter(new HashMap(map), new HashMap(hashMap), clock, 8, false);
    }
}
