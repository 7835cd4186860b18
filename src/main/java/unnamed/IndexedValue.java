/*
 * An immutable pair of an int index and a value, with equality and hashing based on both, and a
 * readable toString.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.index == indexedValue.index && AnimationHelper.equal(this.value, indexedValue.value);
    }

    @Override
    public final int hashCode() {
        int i = this.index;
        Object obj = this.value;
        // Example: index 2 with a value whose hash is 7 gives 2 * 31 + 7 = 69. A null value
        // contributes 0.
        return (i * 31) + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
