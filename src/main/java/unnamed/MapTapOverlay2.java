/*
 * Handles single taps on a map. With no listener set, the tapped point becomes this overlay's
 * position and the entry overlay is attached there. With a listener, the tap is consumed when its
 * presenter has either a marker layer or a place-name layer. Detaching clears the listener.
 */
package unnamed;

import hk.gov.nordatia.android.maps.util.GeoPoint;
import hk.gov.nordatia.android.maps.views.MapView;

public final class MapTapOverlay2 extends TapOverlay
{
    public PresenterCallback tapListener;

    @Override
    public final boolean onSingleTap(MapView mapView, GeoPoint tappedPoint)
    {
        PresenterCallback callback = this.tapListener;
        // No listener: the position is stored even when the point is null, but the entry overlay
        // is attached only for a non-null point, at offset 0, 0; the tap is always consumed.
        if (callback == null) {
            EntryOverlay overlay = this.entryOverlay;
            this.position = tappedPoint;
            if (overlay != null && tappedPoint != null) {
                overlay.attach(this, tappedPoint, 0, 0);
            }
            return true;
        }
        MapPresenter presenter = callback.presenter;
        // The marker layer is checked before the place-name layer; the first one found consumes
        // the tap.
        OverlayIndexer markerLayer = (MarkerOverlayEntry) presenter.findOverlay(this, MarkerOverlayEntry.class);
        if (markerLayer != null) {
            EntryCollector collector = (EntryCollector) markerLayer.entries.get(this);
            return true;
        }
        OverlayIndexer simpleLabelLayer = presenter.placeNameOverlay;
        if (simpleLabelLayer != null) {
            EntryCollector collector = (EntryCollector) simpleLabelLayer.entries.get(this);
            return true;
        }
        // Neither layer exists, so the tap is left to other handlers.
        return false;
    }

    @Override
    public final void onDetach(MapView mapView)
    {
        super.onDetach(mapView);
        // Clearing the listener stops the overlay from keeping the callback and its presenter
        // reachable after detach.
        this.tapListener = null;
    }

    public MapTapOverlay2(MapView view, boolean z, boolean z1)
    {
        super(view, z, z1);
    }
}
