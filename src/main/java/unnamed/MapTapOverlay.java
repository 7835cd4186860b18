/*
 * Map marker overlay whose tap handling depends on whether a PresenterCallback is attached. With
 * none, the tap stores the position, opens the info popup there and consumes the tap; with one,
 * the tap is reported as unhandled. Detaching clears the callback.
 */
package unnamed;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public final class MapTapOverlay extends MarkerOverlay {
    public PresenterCallback selectedItem;

    public MapTapOverlay(MapView mapView, boolean z, boolean z1) {
        super(mapView, z, z1);
    }

    @Override // unnamed.MarkerOverlay
    public final boolean onTap(MapView mapView, GeoPoint geoPoint) {
        PresenterCallback callback = this.selectedItem;
        if (callback == null) {
            this.position = geoPoint;
            InfoPopup infoPopup = this.infoPopup;
            // The popup opens only when both the popup and the point exist, but the tap is
            // consumed either way.
            if (infoPopup != null && geoPoint != null) {
                infoPopup.open(this, geoPoint, 0, 0);
            }
            return true;
        }
        // With a callback the result is false on both paths; Logger3.report runs only when the
        // registry finds an OverlayTapHandler for this overlay.
        if (callback.registry.find(this, OverlayTapHandler.class) == null) {
            return false;
        }
        Logger3.report();
        return false;
    }

    @Override // unnamed.MarkerOverlay
    public final void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.selectedItem = null;
    }
}
