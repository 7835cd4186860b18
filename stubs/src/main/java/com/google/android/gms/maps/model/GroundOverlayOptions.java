// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    BitmapDescriptor image;
    LatLngBounds bounds;
    float transparency, zIndex;
    boolean visible = true;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }

    /** Centred on the location, width and height in metres. */
    public GroundOverlayOptions position(LatLng location, float width, float height) {
        double dLat = height / 2 / 111320.0, dLng = width / 2 / (111320.0 * Math.cos(Math.toRadians(location.latitude)));
        bounds = new LatLngBounds(new LatLng(location.latitude - dLat, location.longitude - dLng),
                new LatLng(location.latitude + dLat, location.longitude + dLng));
        return this;
    }

    /**
     * No range check here; the library throws IllegalArgumentException for transparency outside 0
     * to 1.
     */
    public GroundOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
}
