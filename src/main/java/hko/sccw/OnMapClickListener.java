/*
 * Callback through which the SCCW map fragment passes a tapped map coordinate to its host
 * activity.
 */
package hko.sccw;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
}
