/*
 * On each update, sets the static sIsInitialised to whether the camera zoom is at least 7 below
 * the map's maximum; with max 20, zoom 13 gives true. It then refreshes the overlays unless zoom
 * is exactly 0.
 */
package unnamed;

public final class ZoomLevelListener implements Updatable {
    public final CrowdsourcingMapFragment fragment;

    public ZoomLevelListener(CrowdsourcingMapFragment crowdsourcingMapFragment) {
        this.fragment = crowdsourcingMapFragment;
    }

    @Override
    public final void update() {
        int iconSizeRes = CrowdsourcingMapFragment.ICON_SIZE_RES;
        CrowdsourcingMapFragment mapFragment = this.fragment;
        CrowdsourcingMapFragment.sIsInitialised = mapFragment.mapController.getCameraPosition().zoom <= ((float)mapFragment.mapController.mapView.getMaxZoomLevel()) - 7.0f;
        if(0.0f != mapFragment.mapController.getCameraPosition().zoom) {
            mapFragment.overlayUpdater.refresh();
        }
    }
}
