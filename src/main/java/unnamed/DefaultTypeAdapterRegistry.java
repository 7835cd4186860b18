/*
 * Registry of per-type writers. String, Boolean and Date get shared static writers in factories.
 * registerAdapter puts a caller's adapter in adapters and removes the type from factories, so
 * after any of these calls a type sits in at most one map.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class DefaultTypeAdapterRegistry implements TypeAdapterRegistry {
    public static final ValueWriter booleanAdapter;
    public static final DateTypeAdapter dateAdapter;
    public final MapEntryEncoder defaultAdapter;
    public final HashMap factories;
    public final HashMap adapters;
    public static final MapEntryEncoder primitiveAdapter;
    public boolean serializeNulls;
    public static final ValueWriter stringAdapter;

    static {
        primitiveAdapter = new MapEntryEncoder(0);
        stringAdapter = new ValueWriter(0);
        booleanAdapter = new ValueWriter(1);
        dateAdapter = new DateTypeAdapter();
    }

    public DefaultTypeAdapterRegistry() {
        super();
        this.adapters = new HashMap();
        this.factories = new HashMap();
        this.defaultAdapter = DefaultTypeAdapterRegistry.primitiveAdapter;
        this.serializeNulls = false;
        this.factories.put(String.class, DefaultTypeAdapterRegistry.stringAdapter);
        this.adapters.remove(String.class);
        this.factories.put(Boolean.class, DefaultTypeAdapterRegistry.booleanAdapter);
        this.adapters.remove(Boolean.class);
        this.factories.put(Date.class, DefaultTypeAdapterRegistry.dateAdapter);
        this.adapters.remove(Date.class);
    }

    /**
     * Returns this so registrations can be chained. Registering String, for example, drops the
     * built-in string writer from factories, leaving only the caller's adapter for that type.
     */
    public final TypeAdapterRegistry registerAdapter(Class type, JsonStrategyMarker adapter) {
        this.adapters.put(type, adapter);
        this.factories.remove(type);
        return this;
    }
}
