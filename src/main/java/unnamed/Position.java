/*
 * Serializable latitude/longitude pair with value equality. equals and hashCode both work on the
 * exact bit patterns of the doubles, so equal positions always hash equally. The three-argument
 * constructor is the deserialization path and rejects input that lacks either coordinate.
 */
package unnamed;

@Serializable2
public final class Position {
    public static final PositionCompanion Companion = new PositionCompanion();
    public final double latitude;
    public final double longitude;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // hashCode's use of doubleToLongBits.
        if (Double.compare(this.latitude, position.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, position.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // Folds the 64 bits into 32 by XOR of the high and low halves.
        int latitudeHash = (int) (latitudeBits ^ (latitudeBits >>> 32));
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        return ((int) (longitudeBits ^ (longitudeBits >>> 32))) + (latitudeHash * 31);
    }

    @Override
    public final String toString() {
        return "Position(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    public Position(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }

    // deserialization constructor; both fields must be present in the mask
    public Position(double lat, double lon, int presenceMask) {
        // Bit 1 marks latitude present and bit 2 longitude; a mask of 1 lacks longitude, gives 1 &
        // 3 = 1, not 3, and fails.
        if (3 != (presenceMask & 3)) {
            ResultChecker.throwMissingFields(presenceMask, 3, PositionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = lat;
        this.longitude = lon;
    }
}
