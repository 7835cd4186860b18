/*
 * Receives a loaded bitmap, stores it on the fragment's marker state, gives that state to the
 * marker manager and asks the marker view to refresh its position.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConsumer implements Consumer3 {
    public final Marker2 listener;
    public final int kind;
    public final CrowdsourcingMapFragment owner;

    public BitmapConsumer(CrowdsourcingMapFragment owner, Marker2 listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void accept(Object bitmap) {
        int kind = this.kind;
        Marker2 markerView = this.listener;
        CrowdsourcingMapFragment mapView = this.owner;
        Bitmap image = (Bitmap) bitmap;

        // Case 0 and default share one branch, so every kind gives the same result.
        switch (kind) {
            case 0:
            default:
                Preferences markerState = mapView.markerController;

                markerState.bitmap = image;
                MarkerController manager = mapView.markerManager;
                manager.preferences = markerState;
                markerView.refreshPosition();
                return;
        }
    }
}
