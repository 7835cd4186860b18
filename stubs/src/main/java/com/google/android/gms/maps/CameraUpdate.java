// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width, height, padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this update; a null target or NaN zoom keeps the current one. */
    CameraPosition apply(CameraPosition current, float density) {
        if (bounds != null) {
            double x0 = Projection.x(bounds.southwest), x1 = Projection.x(bounds.northeast);
            double y0 = Projection.y(bounds.northeast), y1 = Projection.y(bounds.southwest);
            double fit = Math.min((width - 2 * padding) / (x1 - x0), (height - 2 * padding) / (y1 - y0)) / (256 * density);
            return new CameraPosition(Projection.latLng((x0 + x1) / 2, (y0 + y1) / 2), (float) (Math.log(fit) / Math.log(2)));
        }
        return new CameraPosition(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
