/*
 * Holds a mutable map target and zoom level, and prints them as text of the form
 * CameraPosition{target=..., zoom=...}.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class CameraPosition {
    public LatLng target;
    public float zoom;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraPosition{target=");
        sb.append(this.target);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append("}");
        return sb.toString();
    }
}
