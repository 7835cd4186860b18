/*
 * One callback object for a map layer owner that acts as consumer, tap listener or transformer,
 * with kind choosing what accept does. accept either invalidates or refreshes the owner's map view
 * or applies a new scroll limit. apply removes a list of overlays from the map and returns that
 * list. handleTap routes a marker tap.
 */
package unnamed;

import java.util.List;

public final class MapOverlayTask implements Consumer3, MapMarkerClickListener, Transformer2 {
    public final int kind;
    public final MapLayerManager owner;
    @Override public void accept(Object obj) {
        switch (kind) {
            case 0:
                try {
                    // postInvalidate may be called off the UI thread; exceptions from these redraw
                    // and limit calls are caught and dropped.
                    owner.mapView.postInvalidate();
                } catch (Exception ignored) {

                }
                break;
            case 1:
                LatLngBounds availableRegion = (LatLngBounds) obj;
                try {
                    MapController controller = owner.mapView.getController();
                    if (controller != null) {
                        ((MapControllerImpl) controller).updateScrollLimit(availableRegion);
                    }
                } catch (Exception ignored) {

                }
                break;
            case 7:
                List overlayManager = (List) obj;
                owner.mapView.refresh();
                break;
            default:
                try {
                    owner.mapView.invalidate();
                } catch (Exception ignored) {

                }
        }
    }

    @Override public Object apply(Object obj) {
        List overlay = (List) obj;
        owner.mapView.getOverlayManager().removeAll(overlay);
        return overlay;
    }

    @Override public boolean handleTap(Marker2 entry) {
        MapLayerManager manager = owner;
        if (manager.overlayCallback != null && manager.overlayCallback.attached) {
            manager.overlayCallback.detach();
        }
        final TapOverlay overlay = (TapOverlay) owner.findOverlay(entry, TapOverlay.class);
        // Any attached overlay callback has been detached first; the tap goes to the tile source
        // only when no TapOverlay handled it.
        boolean handled = overlay != null && overlay.handleTap(entry);
        MapMarkerClickListener tileSource = owner.tileSource;
        return handled || (tileSource != null && tileSource.handleTap(entry));
    }

    public MapOverlayTask(MapLayerManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
