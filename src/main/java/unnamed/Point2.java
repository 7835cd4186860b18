package unnamed;

/**
 * A mutable pair of long values; two points are equal when both row and column match.
 */
public final class Point2 {
    public long row;
    public long column;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point2)) {
            return false;
        }
        Point2 point2 = (Point2) other;
        return this.row == point2.row && this.column == point2.column;
    }

    @Override
    public final String toString() {
        return "PointL(" + this.row + ", " + this.column + ")";
    }
}
