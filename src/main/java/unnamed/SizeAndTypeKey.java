/*
 * Pooled lookup key built from a size and an array class. Two keys are equal when the sizes match
 * and the class objects are identical. release hands the key back to its pool for reuse.
 */
package unnamed;

public final class SizeAndTypeKey implements Recyclable {
    public int size;
    public Class arrayType;

    public final SwitchableTarget pool;

    public SizeAndTypeKey(SwitchableTarget pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SizeAndTypeKey) {
            SizeAndTypeKey other = (SizeAndTypeKey) o;
            return this.size == other.size && this.arrayType == other.arrayType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines size times 31 with the class hash; a null type adds 0. For example, size 8 with
        // a null type gives 248.
        int result = this.size;
        Class<?> type = this.arrayType;
        return type != null ? result * 31 + type.hashCode() : result * 31;
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayType + "}";
    }
}
