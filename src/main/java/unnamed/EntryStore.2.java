/*
 * Wraps one LinkedHashMap that callers use in three separate ways. getOrCreate, removeEntry and
 * removeByKey treat it as ba5 ids mapped to SchedulerKeyHolder objects. put treats it as start
 * versions mapped to sorted maps of end version to migration. putAllValues treats it as string
 * keys mapped to values of a fixed set of types. Each method casts keys or values to its own
 * types, so one store must be filled and read through a single one of these groups.
 */
package unnamed;

import j$.util.Objects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class EntryStore {
    public final LinkedHashMap entries;

    /**
     * Every branch creates the same empty LinkedHashMap, so the argument has no effect on the
     * store.
     */
    public EntryStore(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            case 2:
                this.entries = new LinkedHashMap();
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    /**
     * On the first request for an id it creates and stores a holder. Later calls with an equal id
     * get that same instance back.
     */
    public final SchedulerKeyHolder getOrCreate(ba5 id) {
        LinkedHashMap linkedHashMap = this.entries;
        Object holder = linkedHashMap.get(id);
        if (holder == null) {
            SchedulerKeyHolder created = new SchedulerKeyHolder(id);
            linkedHashMap.put(id, created);
            return created;
        }
        return (SchedulerKeyHolder) holder;
    }

    public final SchedulerKeyHolder removeEntry(ba5 id) {
        // Returns null when the id has no entry.
        return (SchedulerKeyHolder) this.entries.remove(id);
    }

    /**
     * Matching entries are first copied into a separate map and removed in a second pass. Calling
     * remove on the store while iterating its entrySet would throw
     * ConcurrentModificationException.
     */
    public final List removeByKey(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = this.entries;
        Iterator it = linkedHashMap2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each key is cast to ba5, and its field a is compared with str.
            String workSpecId = ((ba5) entry.getKey()).a;
            if (AnimationHelper.equalsNullSafe(workSpecId, str)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it2 = linkedHashMap.keySet().iterator();
        while (it2.hasNext()) {
            linkedHashMap2.remove((ba5) it2.next());
        }
        // The temporary map holds the matches in the store's iteration order. If nothing matched,
        // the store is unchanged.
        return ListCopier.toList(linkedHashMap.values());
    }

    /**
     * Groups migrations by start version, with each start version mapping to a TreeMap keyed by
     * end version so its end versions stay in ascending order. For example, migrations 1→3 and
     * then 1→2 give entries[1] = {2: m12, 3: m13}.
     */
    public final void put(VersionMigration migration) {
        int i = migration.startVersion;
        int i2 = migration.endVersion;
        Integer valueOf = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.entries;
        Object obj = linkedHashMap.get(valueOf);
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(valueOf, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        if (treeMap.containsKey(Integer.valueOf(i2))) {
            Objects.toString(treeMap.get(Integer.valueOf(i2)));
            migration.toString();
        }
        // A later migration with the same start and end pair replaces the earlier one.
        treeMap.put(Integer.valueOf(i2), migration);
    }

    /**
     * Copies each key and value into the store. Values of the accepted types go in unchanged, and
     * primitive arrays are boxed before they are stored.
     */
    public final void putAllValues(HashMap hashMap) {
        Object[] converted;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value skips every type check and is stored as null.
            p10 type = value == null ? null : as3.a(value.getClass());
            if (type != null) {
                // A value whose type matches any of these fourteen types is stored without
                // conversion.
                if (!type.equals(as3.a(Boolean.TYPE)) && !type.equals(as3.a(Byte.TYPE)) && !type.equals(as3.a(Integer.TYPE)) && !type.equals(as3.a(Long.TYPE)) && !type.equals(as3.a(Float.TYPE)) && !type.equals(as3.a(Double.TYPE)) && !type.equals(as3.a(String.class)) && !type.equals(as3.a(Boolean[].class)) && !type.equals(as3.a(Byte[].class)) && !type.equals(as3.a(Integer[].class)) && !type.equals(as3.a(Long[].class)) && !type.equals(as3.a(Float[].class)) && !type.equals(as3.a(Double[].class)) && !type.equals(as3.a(String[].class))) {
                    // Primitive arrays are boxed element by element. For example, int[]{1, 2}
                    // becomes Integer[]{1, 2} and double[0] becomes Double[0].
                    if (type.equals(as3.a(boolean[].class))) {
                        boolean[] booleans = (boolean[]) value;
                        int marker = uf0.a;
                        converted = new Boolean[booleans.length];
                        for (int i = 0; i < booleans.length; i++) {
                            converted[i] = Boolean.valueOf(booleans[i]);
                        }
                    } else if (type.equals(as3.a(byte[].class))) {
                        byte[] bytes = (byte[]) value;
                        int marker = uf0.a;
                        converted = new Byte[bytes.length];
                        for (int i2 = 0; i2 < bytes.length; i2++) {
                            converted[i2] = Byte.valueOf(bytes[i2]);
                        }
                    } else if (type.equals(as3.a(int[].class))) {
                        int[] ints = (int[]) value;
                        int marker = uf0.a;
                        converted = new Integer[ints.length];
                        for (int i3 = 0; i3 < ints.length; i3++) {
                            converted[i3] = Integer.valueOf(ints[i3]);
                        }
                    } else if (type.equals(as3.a(long[].class))) {
                        long[] longs = (long[]) value;
                        int marker = uf0.a;
                        converted = new Long[longs.length];
                        for (int i4 = 0; i4 < longs.length; i4++) {
                            converted[i4] = Long.valueOf(longs[i4]);
                        }
                    } else if (type.equals(as3.a(float[].class))) {
                        float[] floats = (float[]) value;
                        int marker = uf0.a;
                        converted = new Float[floats.length];
                        for (int i5 = 0; i5 < floats.length; i5++) {
                            converted[i5] = Float.valueOf(floats[i5]);
                        }
                    } else if (type.equals(as3.a(double[].class))) {
                        double[] doubles = (double[]) value;
                        int marker = uf0.a;
                        converted = new Double[doubles.length];
                        for (int i6 = 0; i6 < doubles.length; i6++) {
                            converted[i6] = Double.valueOf(doubles[i6]);
                        }
                    } else {
                        // Any other type reaches this branch, for example short[] or char[]. The
                        // method then returns, so entries copied earlier stay in the store and all
                        // later ones are skipped.
                        ErrorUtils.fail("Key ", key, " has invalid type ", type);
                        return;
                    }
                    value = converted;
                }
            }
            this.entries.put(key, value);
        }
    }
}
