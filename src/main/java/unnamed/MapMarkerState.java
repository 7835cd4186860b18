/*
 * Mutable animation state for one map marker: location, bearing, opacity and frame index. It
 * starts fully opaque at frame zero, and initialScale is copied from that opacity, so it is fixed
 * at 1.0.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

import java.util.LinkedList;

public final class MapMarkerState {
    public double bearing;
    public float opacity;
    public LatLng location;
    public final float initialScale;
    public int frameIndex;

    public MapMarkerState() {
        new LinkedList<>();
        this.frameIndex = 0;
        this.opacity = 1.0f;
        this.initialScale = this.opacity;
    }
}
