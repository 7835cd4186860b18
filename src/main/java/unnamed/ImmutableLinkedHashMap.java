/*
 * Insertion-ordered map that can be frozen: a mutable flag, checked first by every overridden
 * mutator, decides whether writes go through or throw UnsupportedOperationException, and whether
 * the key, value and entry views are wrapped as unmodifiable. Maps built with the no-argument
 * constructor start mutable, copies built from another map start frozen, and mutableCopy gives an
 * editable copy of either. equals compares byte-array values by content, and hashCode hashes
 * byte-array keys and values by content, so maps holding equal bytes in different arrays can
 * match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    /**
     * Shared empty instance, frozen in the static block at the end.
     */
    public static final ImmutableLinkedHashMap EMPTY;

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public ImmutableLinkedHashMap() {
        this.mutable = true;
    }

    /**
     * No initializer, so it stays false unless a constructor or caller sets it.
     */
    public boolean mutable;

    /**
     * Leaves mutable false, so this copy rejects every later write.
     */
    public ImmutableLinkedHashMap(Map map) {
        super(map);
    }

    public ImmutableLinkedHashMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedHashMap();
        }
        ImmutableLinkedHashMap copy = new ImmutableLinkedHashMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        // An empty map, even a mutable one, returns an empty set rather than a view of its
        // entries.
        return isEmpty() ? Collections.<Map.Entry>emptySet()
                : mutable ? super.entrySet() : Collections.unmodifiableSet(super.entrySet());
    }

    @Override
    public Set keySet() {
        return mutable ? super.keySet() : Collections.unmodifiableSet(super.keySet());
    }

    @Override
    public Collection values() {
        return mutable ? super.values() : Collections.unmodifiableCollection(super.values());
    }

    @Override
    public boolean equals(Object rhs) {
        if (!(rhs instanceof Map)) {
            return false;
        } else if (this == rhs) {
            return true;
        } else {
            final Map OTHER = (Map) rhs;
            // Size is checked first, so with equal sizes it is enough that every entry here is
            // found in the other map.
            if (size() != OTHER.size()) {
                return false;
            }

            for (final Object ENTRY : entrySet()) {
                final Map.Entry THIS_ENTRY = (Map.Entry) ENTRY;

                if (!OTHER.containsKey(THIS_ENTRY.getKey())) {
                    return false;
                }

                final Object THIS_VALUE = THIS_ENTRY.getValue();
                final Object OTHER_VALUE = OTHER.get(THIS_ENTRY.getKey());
                // Arrays have identity equals, so byte-array values are compared element by
                // element; a byte array here against a value of any other type fails.
                if (THIS_VALUE instanceof byte[]) {
                    if (OTHER_VALUE instanceof byte[]) {
                        if (!Arrays.equals((byte[]) THIS_VALUE, (byte[]) OTHER_VALUE)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else if (!THIS_VALUE.equals(OTHER_VALUE)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;

        for (final Object ENTRY : entrySet()) {
            final Map.Entry THIS_ENTRY = (Map.Entry) ENTRY;
            final Object THIS_KEY = THIS_ENTRY.getKey();
            int KEY_HASH = THIS_KEY instanceof byte[]
                    ? intBytesValue((byte[]) THIS_KEY) : THIS_KEY.hashCode();

            final Object THIS_VALUE = THIS_ENTRY.getValue();
            int VALUE_HASH = THIS_VALUE instanceof byte[]
                    ? intBytesValue((byte[]) THIS_VALUE) : THIS_VALUE.hashCode();

            // Summing the XOR of key and value hashes over the entries gives the same result in
            // any iteration order, as the Map hashCode contract requires.
            hash += KEY_HASH ^ VALUE_HASH;
        }

        return hash;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();

        // Nulls are rejected only after the mutability check, so a frozen map throws
        // UnsupportedOperationException even for null arguments.
        if (key == null) {
            throw new NullPointerException();
        } else if (value == null) {
            throw new NullPointerException();
        }

        return super.put(key, value);
    }

    @Override
    public void putAll(Map rhs) {
        checkMutable();

        // Every key and value is checked before any is inserted, so a null anywhere leaves this
        // map unchanged.
        for (final Object KEY : rhs.keySet()) {
            if (KEY == null) {
                throw new NullPointerException();
            }

            if (rhs.get(KEY) == null) {
                throw new NullPointerException();
            }
        }

        super.putAll(rhs);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public boolean remove(Object key, Object value) {
        checkMutable();
        return super.remove(key, value);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        checkMutable();
        return super.putIfAbsent(key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        checkMutable();
        return super.replace(key, value);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        checkMutable();
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public void replaceAll(BiFunction function) {
        checkMutable();
        super.replaceAll(function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        checkMutable();
        return super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        checkMutable();
        return super.computeIfPresent(key, remappingFunction);
    }

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        checkMutable();
        return super.compute(key, remappingFunction);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        checkMutable();
        return super.merge(key, value, remappingFunction);
    }

    /**
     * Starts from the length and folds in each signed byte with factor 31; {1, 2} gives 2, then
     * 63, then 1955. A result of 0 becomes 1, so an empty array hashes to 1.
     */
    private static int intBytesValue(byte[] VALUE) {
        int hash = VALUE.length;

        for (byte b : VALUE) {
            hash = hash * 31 + b;
        }

        return hash != 0 ? hash : 1;
    }

    static {
        EMPTY = new ImmutableLinkedHashMap();
        // Created through the mutable constructor, then frozen here.
        EMPTY.mutable = false;
    }
}
