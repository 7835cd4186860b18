/*
 * Registers itself as the presenter's placeNameOverlay on attach. To remove a tap overlay, it
 * takes it out of its map view's overlay manager, detaches it and redraws the map.
 */
package unnamed;

import hk.gov.nordatia.android.maps.views.MapView;

public final class MarkerOverlayEntry extends OverlayController {

	public MarkerOverlayEntry(MapPresenter presenter) {
		super(presenter);
	}

	@Override
	public final void attach() {
		MapPresenter presenter = this.presenter;
		if (presenter != null) {
			presenter.placeNameOverlay = this;
		}
	}

	@Override
	public final void removeOverlay(Object overlay) {
		MapTapOverlay2 tapOverlay = ((MapTapOverlay2) overlay);
		MapView mapView = tapOverlay.mapView;
		mapView.getOverlayManager().remove(tapOverlay);
		tapOverlay.onDetach(mapView);
		mapView.refresh();
	}
}
