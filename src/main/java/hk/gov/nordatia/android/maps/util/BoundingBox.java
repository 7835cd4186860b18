package hk.gov.nordatia.android.maps.util;

/**
 * A latitude/longitude box: north and south latitudes, east and west longitudes (degrees).
 */
public final class BoundingBox {
    public double latNorth;
    public double lonEast;
    public double latSouth;
    public double lonWest;

    public BoundingBox() {
    }

    public BoundingBox(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getCenterLatitude() {
        return (latNorth + latSouth) / 2d;
    }

    /**
     * The middle longitude; a box crossing the 180th meridian (east below west) is measured
     * across it.
     */
    public double getCenterLongitude() {
        double east = lonEast < lonWest ? lonEast + 360d : lonEast;
        double center = (east + lonWest) / 2d;
        return center > 180d ? center - 360d : center;
    }
}
