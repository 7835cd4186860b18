/*
 * Glide-style bitmap target that puts the loaded bitmap on the map as the user's position marker.
 * When the bitmap is ready it removes the fragment's current lightningMarker, then creates a new
 * one through the rainClusterManager at the stored position, titled with the positioning string. A
 * failed load changes nothing, so any old marker stays.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

public final class MapMarkerTarget extends BitmapTarget {
    public final NowcastMapFragment mapFragment;
    public final LatLng position;

    public MapMarkerTarget(NowcastMapFragment nowcastMapFragment, LatLng latLng) {
        this.mapFragment = nowcastMapFragment;
        this.position = latLng;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        NowcastMapFragment nowcastMapFragment = this.mapFragment;
        // Exceptions are swallowed; if creation fails after the old marker was removed, the map is
        // left with no marker, though the field still refers to the removed one.
        try {
            Marker2 marker2 = nowcastMapFragment.lightningMarker;
            if (marker2 != null) {
                marker2.removeFromMap();
            }
            MarkerFactory markerFactory = nowcastMapFragment.rainClusterManager;
            LatLng latLng = this.position;
            String string = nowcastMapFragment.getString(R.string.base_your_positioning);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position = latLng;
            markerOptions.title = string;
            markerOptions.icon = new BitmapDescriptor(bitmap);
            // Stored back on the fragment so the next load can remove this marker.
            nowcastMapFragment.lightningMarker = markerFactory.createMarker(markerOptions);
        } catch (Exception unused) {
        }
    }
}
