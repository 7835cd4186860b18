/*
 * Immutable set holding exactly one element, which must not be null. Membership, hashing and the
 * string form all delegate to that element.
 */
package unnamed;

import java.util.Objects;

public final class SingleElementSet extends ImmutableSetBase {

    public final transient Object element;

    public SingleElementSet(Object obj) {
        Objects.requireNonNull(obj);
        this.element = obj;
    }

    /**
     * Writes only slot 0, so the array needs at least one slot. It returns the count written.
     */
    @Override
    public final int copyToArray(Object[] objArr) {
        objArr[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Relies on the element's equals, which by the Object contract returns false for null.
        return this.element.equals(obj);
    }

    @Override
    public final ReadOnlyIterator newIterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // Equals the element's hash, which matches the Set rule that a set's hash is the sum of
        // its members' hashes.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    /**
     * Overrides only to forward to the base class's serialization replacement.
     */
    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
