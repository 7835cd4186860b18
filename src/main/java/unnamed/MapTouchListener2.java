/*
 * Keeps the coastline overlay in step with map dragging by refreshing it on every drag event and
 * again at drag end.
 */
package unnamed;

public final class MapTouchListener2
implements OverlayTapListener {
    public final MapLayerManager manager;

    public MapTouchListener2(MapLayerManager mapLayerManager) {
        this.manager = mapLayerManager;
    }

    @Override
    public final boolean onDrag(OverlayFrame overlayFrame) {
        CoastlineOverlay coastlineOverlay = this.manager.coastlineOverlay;
        // The overlay may be absent; both callbacks return true either way.
        if (coastlineOverlay != null) {
            coastlineOverlay.update();
        }
        return true;
    }

    @Override
    public final boolean onDragEnd(DragEndInfo dragEndInfo) {
        CoastlineOverlay coastlineOverlay = this.manager.coastlineOverlay;
        if (coastlineOverlay != null) {
            coastlineOverlay.update();
        }
        return true;
    }
}
