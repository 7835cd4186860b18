package unnamed;

/**
 * A mutable pair of long coordinates; two points are equal when both x and y match.
 */
public final class PointL {
    public long x;
    public long y;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointL)) {
            return false;
        }
        PointL point = (PointL) other;
        return this.x == point.x && this.y == point.y;
    }

    @Override
    public final String toString() {
        return "PointL(" + this.x + ", " + this.y + ")";
    }
}
