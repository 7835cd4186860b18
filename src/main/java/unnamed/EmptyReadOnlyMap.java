/*
 * Shared, stateless empty map implementing both java.util.Map and the desugared j$.util.Map.
 * Queries answer as an empty map would: no keys or values, null from get, size 0, and key, entry
 * and value views that are empty singletons. clear, put, putAll and both remove methods throw
 * UnsupportedOperationException, while the other default methods delegate to Map$_CC's default
 * implementations with this map as the receiver. Serialization resolves back to INSTANCE, so one
 * instance stays in use.
 */
package unnamed;

import j$.util.Map$_CC;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EmptyReadOnlyMap implements Map, Serializable, ReadOnlyIterator2, j$.util.Map {

    private static final long serialVersionUID = 8246714829545688274L;
    public static final EmptyReadOnlyMap INSTANCE;
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        return false;
    }

    @Override
    public final Set entrySet() {
        // The entry and key views share one empty-set singleton, so no call allocates.
        return EmptyReadOnlySet.INSTANCE;
    }
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set keySet() {
        return EmptyReadOnlySet.INSTANCE;
    }



    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return 0;
    }


    @Override
    public final Collection values() {
        return EmptyReadOnlyCollection.INSTANCE;
    }

    /**
     * Replaces any deserialized copy with INSTANCE, so the singleton survives a serialization
     * round trip.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    static {
        EmptyReadOnlyMap instance = new EmptyReadOnlyMap();
        INSTANCE = instance;
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public void forEach(BiConsumer action) {
        Map$_CC.$default$forEach(this, action);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return Map$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Map that is empty, whatever its class; a non-empty map or a non-Map
        // argument gives false.
        return (other instanceof Map) && ((Map)other).isEmpty();
    }

    @Override
    public final Object get(Object key) {
        // Every key, null included, maps to nothing.
        return null;
    }

    @Override
    public final int hashCode() {
        // An empty map's hash is the sum over no entries, which is 0, so it matches other empty
        // Map implementations.
        return 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
