/*
 * Puts a single "your position" marker on the map once its bitmap icon loads, replacing the marker
 * this fragment stored earlier.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;

public final class MarkerIconTarget extends BitmapTarget {
    public final LatLng position;
    public final HkMapFragment owner;

    public MarkerIconTarget(HkMapFragment owner, LatLng position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResourceReady(Object resourceObj) {
        Bitmap bitmap = (Bitmap) resourceObj;
        HkMapFragment owner = this.owner;
        MapState mapHolder = owner.mapHolder;
        // The previous marker is removed before a new one is made, so repeated loads leave one
        // marker; null means none exists yet.
        if (mapHolder != null) {
            mapHolder.remove();
        }
        MapController markerManager = owner.markerManager;
        MarkerOptions options = new MarkerOptions();
        options.title = owner.getString(R.string.base_your_positioning);
        options.position = position;
        options.icon = new BitmapDescriptor(bitmap);
        // Storing the new marker lets the next load find and remove it.
        owner.mapHolder = markerManager.createMarker(options);
    }

    /**
     * A failed load changes nothing, and any existing marker stays.
     */
    @Override
    public final void onLoadFailed(Drawable error) {
    }
}
