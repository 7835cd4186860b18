/*
 * Callback through which the map fragment sends tapped coordinates to its host.
 */
package hko.marineforecast;

import com.google.android.gms.maps.model.LatLng;

public interface OnSelectedAreaChangeListener {
    void onAreaSelect(LatLng selectLatLng);
}
