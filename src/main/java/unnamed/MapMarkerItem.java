/*
 * Wraps a Marker2 together with the position read from it at construction; identity follows the
 * marker reference.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class MapMarkerItem {
    public final Marker2 marker;
    public LatLng position;


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MapMarkerItem) {
            // Reference comparison pairs with the marker's own hashCode, since the same reference
            // always gives the same hash.
            return marker == ((MapMarkerItem) obj).marker;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
    
    public MapMarkerItem(Marker2 marker) {
        this.marker = marker;
        // Read once here; later marker moves appear only if this field is reassigned.
        position = marker.getPosition();
    }
}
