/*
 * Handles map touches for a MapPresenter, and the presenter field must be set before any call. A
 * touch first dismisses the presenter's overlay if it is shown, then passes the touched point to
 * the tap listener as a LatLng.
 */
package unnamed;

import android.view.MotionEvent;

import hk.gov.nordatia.android.maps.model.LatLng;
import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public final class MapTapHandler implements MapTouchListener {
    public MapPresenter presenter;

    /**
     * Turns off multi-touch, scroll and zoom gestures on the presenter's map view.
     */
    public void disableGestures() {
        MapPresenter mapPresenter = presenter;
        MapView mapView0 = mapPresenter.mapView;
        mapView0.setMultiTouchControls(false);
        mapView0.setScrollGesturesEnabled(false);
        mapView0.setZoomGesturesEnabled(false);
    }

    @Override
    public boolean onMapTouch(MotionEvent motionEvent0, GeoPoint geoPoint0) {
        MapPresenter mapPresenter = this.presenter;
        MapOverlay2 overlay = mapPresenter.overlayCallback;
        if(overlay != null && overlay.shown) {
            overlay.dismiss();
        }

        MapTapListener tapListener = mapPresenter.sourceProvider;
        // Returns true only when a listener took the tap. With no listener, the overlay is still
        // dismissed but false is returned.
        if(tapListener != null) {
            tapListener.onMapTap(new LatLng(geoPoint0.latitude, geoPoint0.longitude));
            return true;
        }
        return false;
    }
}
