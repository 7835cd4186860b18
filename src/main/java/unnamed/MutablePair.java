/*
 * Holds a mutable pair of nullable Integers with value equality, hashing and a compact text form.
 * copy makes a new pair with the same values, and since Integer is immutable, later setter calls
 * on either pair do not affect the other.
 */
package unnamed;

public final class MutablePair implements Copyable2, Copyable {
    public Integer first;
    public Integer second;

    public MutablePair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object copy() {
        return new MutablePair(this.first, this.second);
    }

    @Override
    public final void setFirst(Integer first) {
        this.first = first;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MutablePair) {
            MutablePair mutablePair = (MutablePair) other;
            return RTLUtils.equalsNullSafe(this.first, mutablePair.first) && RTLUtils.equalsNullSafe(this.second, mutablePair.second);
        }
        return false;
    }

    @Override
    public final Integer getSecond() {
        return this.second;
    }

    /**
     * For (1, 2) this gives 1*31+2 = 33, and a null member counts as 0.
     */
    @Override
    public final int hashCode() {
        Integer num = this.first;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.second;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final void setSecond(Integer num) {
        this.second = num;
    }

    /**
     * A missing value prints as "??", so (3, null) becomes "3-??".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Object obj = this.first;
        if (obj == null) {
            obj = "??";
        }
        sb.append(obj);
        sb.append('-');
        Object num = this.second;
        if (num == null) {
            num = "??";
        }
        sb.append(num);
        return sb.toString();
    }

    @Override
    public final Integer getFirst() {
        return this.first;
    }
}
