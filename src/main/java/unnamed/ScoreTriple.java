/*
 * Mutable triple of optional integers plus an optional sign flag, used as a value: equality, hash
 * and text form cover all four fields. toSignedTriple turns it into a UtcOffset by applying the
 * sign to each part.
 */
package unnamed;

public final class ScoreTriple implements OffsetHoursHolder, Copyable {
    public Boolean sign;
    public Integer low, mid, high;


    public ScoreTriple(Boolean sign, Integer low, Integer mid, Integer high) {
        this.sign = sign;
        this.low = low;
        this.mid = mid;
        this.high = high;
    }

    public final
    UtcOffset toSignedTriple() {
        // Only sign == TRUE negates; false and null both keep values as they are, e.g. sign TRUE
        // with 5, 30, 0 gives -5, -30, 0, and null parts stay null.
        int signedInt = AnimationHelper.equalsNullSafe(this.sign, Boolean.TRUE) ? -1 : 1;
        return UtcOffsetFactory.create(
                this.low == null ? null : this.low * signedInt,
                this.mid == null ? null : this.mid * signedInt,
                this.high == null ? null : this.high * signedInt
        );
    }

    // Boilerplate

    @Override
    public final Object copy() {
        // Boxed Integer and Boolean values are immutable, so changing one instance through its
        // setters never affects the other.
        return new ScoreTriple(this.sign, this.low, this.mid, this.high);
    }

    // Property definitions
    @Override
    public final Integer getLow() {
        return this.low;
    }
    @Override
    public final Integer getMid() {
        return this.mid;
    }
    @Override
    public final Integer getHigh() {
        return this.high;
    }
    @Override
    public final Boolean getSign() {
        return this.sign;
    }

    @Override
    public final void setLow(Integer value) {
        this.low = value;
    }
    @Override
    public final void setMid(Integer value) {
        this.mid = value;
    }
    @Override
    public final void setHigh(Integer value) {
        this.high = value;
    }
    @Override
    public final void setSign(Boolean value) {
        this.sign = value;
    }

    // Equals and hashcode methods
    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false; each field is compared
        // null-safely.
        if (!(o instanceof ScoreTriple)) return false;
        ScoreTriple target = (ScoreTriple)o;
        return AnimationHelper.equalsNullSafe(this.sign, target.sign)
                && AnimationHelper.equalsNullSafe(this.low, target.low)
                && AnimationHelper.equalsNullSafe(this.mid, target.mid)
                && AnimationHelper.equalsNullSafe(this.high, target.high);
    }

    @Override
    public final int hashCode() {
        // Sums the field hashes, with null counting as 0; equal triples give equal sums, but order
        // is lost, so low 1 mid 2 and low 2 mid 1 collide.
        int value = this.sign != null ? this.sign.hashCode() : 0;
        value += this.low != null ? this.low.hashCode() : 0;
        value += this.mid != null ? this.mid.hashCode() : 0;
        value += this.high != null ? this.high.hashCode() : 0;
        return value;
    }

    @Override
    public final String toString() {
        // Prints the sign as -, + or a space for null and each missing part as ??, e.g.
        // "-5:30:??".
        return new StringBuilder()
                .append(this.sign != null ? (this.sign ? "-" : "+") : " ")
                .append(this.low == null ? "??" : this.low)
                .append(':')
                .append(this.mid == null ? "??" : this.mid)
                .append(':')
                .append(this.high == null ? "??" : this.high)
                .toString();
    }
}
