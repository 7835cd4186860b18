/*
 * Turns map touches into geographic points for a MapTouchListener. Each handler truncates the
 * event's pixel coordinates to int and passes them to the map view's projection. A tap forwards
 * the event and the returned point, and returns the listener's answer. A long press returns false
 * and leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public final class MapTapListener2 extends MapOverlay {

    public final MapTouchListener listener;

    public MapTapListener2(MapTouchListener listener, float scale) {
        this.listener = listener;
        this.scale = scale;
    }

    @Override
    public final boolean onLongPress(final MotionEvent e, final MapView mapView) {
        final int longPressX = (int) e.getX();
        final int longPressY = (int) e.getY();
        final GeoPoint longPressPoint = mapView.getProjection().d(longPressX, longPressY, null, false);
        listener.getClass();
        return false;
    }

    @Override
    public final boolean onTap(final MotionEvent e, final MapView mapView) {
        final int tapX = (int) e.getX();
        final int tapY = (int) e.getY();
        final GeoPoint tapPoint = mapView.getProjection().d(tapX, tapY, null, false);
        return listener.onMapTouch(e, tapPoint);
    }
}
