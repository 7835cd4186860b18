/*
 * Mutable holder for a marker, its index, a LatLng position and a radius; the no-argument
 * constructor leaves every field null or zero.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class MapMarkerInfo {
    public MapMarker marker;
    public int index;
    public LatLng position;
    public double radius;

    public MapMarkerInfo(LatLng position, double radius) {
        this.position = position;
        this.radius = radius;
    }

    public MapMarkerInfo() {
        super();
    }
}
