/*
 * Both tap callbacks run the same three steps on the presenter's state and return false, so the
 * tap is left unconsumed for other handlers. The info window is repositioned only when a handler
 * exists and its window is visible, and the bounds are republished only when they are set; the map
 * is refreshed in every case.
 */
package unnamed;

import hk.gov.nordatia.android.maps.views.MapView;

/** On any tap, re-positions the visible info window, republishes the bounds and refreshes the map. */
public final class MapTapListener3 implements OverlayTapListener {

    public final MapView mapView;
    public final MapPresenter presenter;

    public MapTapListener3(MapPresenter presenter, MapView mapView) {
        this.presenter = presenter;
        this.mapView = mapView;
    }

    @Override
    public final boolean onFrameTapped(OverlayFrame frame) {
        MapPresenter presenter = this.presenter;

        // The window is repositioned with the handler's own selected window and view, so no
        // argument from the tap is needed.
        InfoWindowController mapOverlayHandler = presenter.mapOverlayHandler;
        if (mapOverlayHandler != null && mapOverlayHandler.isInfoWindowVisible()) {
            mapOverlayHandler.positionInfoWindow(mapOverlayHandler.selectedInfoWindow, mapOverlayHandler.infoWindowView);
        }

        LatLngBounds boundsRect = presenter.boundsRect;
        if (boundsRect != null) {
            presenter.rectangleFactory.onNext(boundsRect);
        }

        mapView.refresh();
        return false;
    }

    /**
     * Mirrors onFrameTapped step for step; a change to one callback needs the same change in the
     * other.
     */
    @Override
    public final boolean onItemTapped(MapOverlayItem item) {
        MapPresenter presenter = this.presenter;

        InfoWindowController mapOverlayHandler = presenter.mapOverlayHandler;
        if (mapOverlayHandler != null && mapOverlayHandler.isInfoWindowVisible()) {
            mapOverlayHandler.positionInfoWindow(mapOverlayHandler.selectedInfoWindow, mapOverlayHandler.infoWindowView);
        }

        LatLngBounds boundsRect = presenter.boundsRect;
        if (boundsRect != null) {
            presenter.rectangleFactory.onNext(boundsRect);
        }

        mapView.refresh();
        return false;
    }
}
