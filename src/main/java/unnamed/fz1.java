/*
 * Base of an immutable hash set. Factory h deduplicates an element array into an open-addressed
 * table and returns an empty instance, a one-element n94, or an rt3 holding hash, mask, count,
 * elements and table; g sizes that table. Equality compares size and membership, and serialization
 * goes through ez1.
 */
package unnamed;

import j$.util.Objects;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public abstract class fz1 extends sy1 implements Set, j$.util.Set {
    public static final int g;
    private static final long serialVersionUID = 912559;
    public transient xy1 f;

    static {
        g = 0;
    }

    /**
     * Takes twice the highest power of two at most max(setSize,2)−1, then doubles until 70% of it
     * covers the size. So 5 gives 8 (5.6 ≥ 5), 6 gives 16, and 0, 1 and 2 give 4. Sizes from
     * 751619276 up to below 2^30 get 2^30; larger ones go to zr.l and 0 is returned.
     */
    public static int g(int setSize) {
        int tableSize = Math.max(setSize, 2);
        boolean withinLimit = true;
        if (tableSize < 751619276) {
            int tableSize2 = Integer.highestOneBit(tableSize - 1) << 1;
            while (((double) tableSize2) * 0.7d < ((double) tableSize)) {
                tableSize2 <<= 1;
            }
            return tableSize2;
        }
        if (tableSize >= 1073741824) {
            withinLimit = false;
        }
        if (withinLimit) {
            return 1073741824;
        }
        zr.l("collection too large");
        return 0;
    }

    /**
     * Changes elements in place: the first uniques slots end up holding the distinct elements in
     * first-seen order, and the rest of the first n slots are nulled.
     */
    public static fz1 h(Object[] elements, int n) {
        if (n == 0) {
            return rt3.n;
        }
        if (n == 1) {
            Object singleton = elements[0];
            Objects.requireNonNull(singleton);
            return new n94(singleton);
        }
        int tableSize = g(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int j = 0; j < n; j++) {
            Object elem = elements[j];
            if (elem == null) {
                jn1.e(di0.i(j, "at index "));
                return null;
            }
            int elemHash = elem.hashCode();
            int u = wf0.t(elemHash);
            while (true) {
                // Linear probing whose masked index wraps past the table end. An equal element
                // ends the probe as a duplicate; an empty slot takes the element and adds its hash
                // to the set hash.
                int index = u & mask;
                Object value = table[index];
                if (value == null) {
                    elements[uniques] = elem;
                    table[index] = elem;
                    hashCode += elemHash;
                    uniques++;
                    break;
                }
                if (value.equals(elem)) {
                    break;
                }
                u++;
            }
        }
        Arrays.fill(elements, uniques, n, (Object) null);
        if (uniques == 1) {
            Object singleton2 = elements[0];
            Objects.requireNonNull(singleton2);
            return new n94(singleton2);
        } else if (g(uniques) < tableSize / 2) {
            return h(elements, uniques);
        } else {
            Object[] uniqueElements = elements;
            // Trims only when distinct elements fill less than three quarters of the array: length
            // 10 with 3 distinct elements (3 < 5+2) is copied to length 3.
            if (uniques < (elements.length >> 1) + (elements.length >> 2)) {
                uniqueElements = Arrays.copyOf(elements, uniques);
            }
            return new rt3(hashCode, mask, uniques, uniqueElements, table);
        }
    }

    /**
     * Direct deserialization always fails; writeReplace stores an ez1 holding the elements
     * instead.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Two rt3 sets with different hash codes cannot be equal, so the membership check is
        // skipped.
        if (o instanceof fz1 && this instanceof rt3 && o instanceof rt3 && hashCode() != o.hashCode()) {
            return false;
        }
        if (this != o) {
            if (o instanceof Set) {
                Set set = (Set) o;
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // an incomparable set counts as not equal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums element hashes with nulls as 0 and wraps on overflow, so iteration order does not
        // affect the result.
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    @Override
    public Object writeReplace() {
        return new ez1(toArray(sy1.e));
    }
}
