/*
 * Exposes a given map as a read-only Map of String keys to ValueNode values. Reads delegate to the
 * backing map, while every mutating method throws UnsupportedOperationException whatever its
 * arguments. Lookups with a key that is not a String, or a value that is not a ValueNode, answer
 * false or null without asking the backing map. forEach and getOrDefault use the desugaring
 * library's default implementations, which call back into this object's own methods, and
 * serialization goes through ValueMapSerializer.
 */
package unnamed;

import j$.util.Map$_CC;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

@SerialBinding(with = ValueMapSerializer.class)
public final class ValueMap extends ValueNode implements Map, ReadOnlyIterator, j$.util.Map {
    public static final ValueMapCompanion Companion = new ValueMapCompanion();
    /**
     * Backing map; all reads are served from it, and this class offers no method that changes it.
     */
    public final Map map;

    public ValueMap(Map map) {
        // getClass() makes a null argument throw NullPointerException here instead of on the first
        // read.
        map.getClass();
        this.map = map;
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A non-String key cannot be present, so it is answered false without consulting the
        // backing map.
        if (!(obj instanceof String)) {
            return false;
        }
        String str = (String) obj;
        return this.map.containsKey(str);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Likewise only a ValueNode can match a value.
        if (!(obj instanceof ValueNode)) {
            return false;
        }
        ValueNode valueNode = (ValueNode) obj;
        return this.map.containsValue(valueNode);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return this.map.entrySet();
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return AnimationHelper.equalsImpl(this.map, obj);
    }

    @Override // java.util.Map, j$.util.Map
    public void forEach(BiConsumer biConsumer) {
        // The default Map.forEach walks entrySet(), so it sees the backing map's entries.
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // Returns null for keys that are not Strings and for absent keys; a backing value that is
        // not a ValueNode throws ClassCastException at the cast.
        if (!(obj instanceof String)) {
            return null;
        }
        String str = (String) obj;
        return (ValueNode) this.map.get(str);
    }

    @Override // java.util.Map, j$.util.Map
    public Object getOrDefault(Object obj, Object obj2) {
        // The default getOrDefault calls get() and then containsKey() above, so a non-String key
        // yields the default.
        return Map$_CC.$default$getOrDefault(this, obj, obj2);
    }

    @Override // java.util.Map
    public final int hashCode() {
        // The hash is the backing map's, so it matches a plain map holding the same entries.
        return this.map.hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override // java.util.Map, j$.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        // Joins the entries with commas inside braces, formatting each entry through the mapping
        // function.
        return CollectionJoiner.joinToString(this.map.entrySet(), ",", "{", "}", new MappingFunction(12), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.map.values();
    }

    @Override // java.util.Map, j$.util.Map
    public final boolean remove(Object obj, Object obj2) {
        // The two-argument remove and three-argument replace overloads refuse changes too.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map, j$.util.Map
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
