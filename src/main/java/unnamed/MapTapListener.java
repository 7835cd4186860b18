/*
 * Callback that receives the map coordinate of a tap.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public interface MapTapListener {
    void onMapTap(LatLng latLng);
}
