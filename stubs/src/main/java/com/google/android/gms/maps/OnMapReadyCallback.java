// Stands for Google Maps (play-services-maps), not served for this host.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
