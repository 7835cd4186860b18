/*
 * Web Mercator helpers that convert between latitude/longitude and normalized 0 to 1 map
 * coordinates, tile indices, and zoom levels that fit a span into a view. Latitudes are limited to
 * about ±85.0511°, where the square Mercator map ends. The wrap and Mercator flags decide whether
 * each result is clamped to the map's bounds.
 */
package unnamed;

import hk.gov.nordatia.android.maps.util.GeoPoint;

public abstract class TileSystem {

    /**
     * The default tile size.
     */
    public static int TILE_SIZE = 256;

    /**
     * The maximum zoom level for this projection.
     */
    public static int MAX_ZOOM_LEVEL = 29;

    public static double clamp(double x, double min, double max) {
        return Math.min(Math.max(x, min), max);
    }

    /**
     * Floors val to a tile index; within the world it is kept between 0 and floor(size - 1), e.g.
     * size 4 and val 5.2 gives 3.
     */
    public static long tileIndex(double val, double size, boolean within_world) {
        long index = (long) val;
        // The cast truncates toward zero, which is one too high for negative fractions: -0.5 casts
        // to 0, so it is decremented to -1.
        if (!(index <= val)) index--;
        if (!within_world) {
            return index;
        }

        if (index <= 0) {
            return 0; // anything lower is wrong
        }

        final double sizeVal = size - 1; // index of the last tile
        long maxVal = (long) sizeVal;
        if (!(maxVal <= sizeVal)) maxVal--;
        if (index >= size) {
            return maxVal; // anything higher is wrong
        }
        return index;
    }

    /**
     * Shifts by whole turns into [-180, 180], e.g. 190 becomes -170 and 540 becomes 180.
     */
    public static double wrapLongitude(final double longitude) {
        double ret = longitude;
        while (ret < -180) ret += 360;
        while (ret > 180) ret -= 360;
        return clamp(ret, -180, 180);
    }

    public static GeoPoint pixelToLatLng(final long pixelX, final long pixelY,
                                         final double zoomLevel, final GeoPoint reuse,
                                         final boolean wrapEnabled, final boolean shouldMercator) {
        final GeoPoint out = reuse == null ? new GeoPoint(0.0, 0.0) : reuse;

        // Dividing by zoomLevel treats it as the map's width in pixels, e.g. pixel 128 with 256
        // gives 0.5, which maps to longitude 0.
        double x = ((double) pixelX) / zoomLevel;
        if (wrapEnabled) {
            x = clamp(x, 0, 1);
        }

        double y = ((double) pixelY) / zoomLevel;
        if (shouldMercator) {
            y = clamp(y, 0, 1);
        }

        // Inverse Mercator: y = 0.5 gives exp(0) = 1, atan = π/4, and 90 - 90 = latitude 0;
        // smaller y goes north.
        y = 90 - 360 * Math.atan(Math.exp(2 * (y - 0.5) * Math.PI)) / Math.PI;
        if (shouldMercator) {
            y = clamp(y, -85.05112877980658, 85.05112877980658);
        }
        x = -180 + 360 * x;
        if (wrapEnabled) {
            x = clamp(x, -180, 180);
        }

        out.latitude = y;
        out.longitude = x;
        return out;
    }

    public static double latitudeZoom(final double minLatitude,
                                      final double maxLatitude, final int viewSize) {
        final double y1 = latitudeToY(minLatitude, true);
        final double y2 = latitudeToY(maxLatitude, true);
        // y grows southward, so the southern bound gives the larger value; a zero or inverted span
        // returns Double.MIN_VALUE, the smallest positive double.
        final double span = y1 - y2;
        if (span <= 0) {
            return Double.MIN_VALUE;
        }
        // Zoom is log2(viewSize / (span × 256)), e.g. a full span of 1 in a 512-pixel view gives
        // zoom 1.
        return Math.log(viewSize / span / TILE_SIZE) / Math.log(2);
    }

    public static double longitudeZoom(final double minLongitude,
                                       final double maxLongitude, final int viewSize) {
        final double x1 = longitudeToX(maxLongitude, true);
        final double x2 = longitudeToX(minLongitude, true);
        double span = x1 - x2;
        // A negative span means the range crosses the antimeridian: 170 to -170 gives about 0.028
        // - 0.972 = -0.944, and adding 1 gives about 0.056.
        if (span < 0) {
            span += 1;
        }
        if (span == 0) {
            return Double.MIN_VALUE;
        }
        return Math.log(viewSize / span / TILE_SIZE) / Math.log(2);
    }

    public static double longitudeToX(final double pLongitude, final boolean wrapEnabled) {
        double longitude = (wrapEnabled ? clamp(pLongitude, LONGITUDE_WEST, LONGITUDE_EAST) : pLongitude);

        // Maps -180 to 0 and 180 to 1 linearly.
        double x = (longitude - LONGITUDE_WEST) / (LONGITUDE_EAST - LONGITUDE_WEST);
        if (wrapEnabled) {
            x = clamp(x, 0, 1);
        }
        return x;
    }

    public static double latitudeToY(final double latitude, final boolean wrapEnabled) {
        double lat = wrapEnabled ? clamp(latitude, -85.05112877980658, 85.05112877980658) : latitude;
        double sinus = Math.sin(lat * Math.PI / 180);

        // Mercator projection: latitude 0 gives 0.5, the northern limit about 0 and the southern
        // limit about 1.
        double y = 0.5 - Math.log((1 + sinus) / (1 - sinus)) / (4 * Math.PI);
        y = (wrapEnabled ? clamp(y, 0, 1) : y);
        return y;
    }

    private static final double LONGITUDE_WEST = -180;
    private static final double LONGITUDE_EAST = 180;

    public static int clampToInt(long value) {
        // Saturates instead of wrapping, so values beyond the int range become Integer.MAX_VALUE
        // or Integer.MIN_VALUE.
        return (int) Math.max(Math.min(value, Integer.MAX_VALUE), Integer.MIN_VALUE);
    }
}
