/*
 * Holds a marker's title and position, and turns the stored latitude and longitude into a map
 * LatLng on request.
 */
package unnamed;

import common.location.vo.MyLatLng;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class MarkerLocation {
    public LatLngHolder latLngHolder;
    public String title;

    public final LatLng toLatLng(){
        // Throws NullPointerException if latLngHolder was never set.
        MyLatLng myLatLng = latLngHolder.myLatLng;
        final LatLng latLng = new LatLng(myLatLng.getLatitude(), myLatLng.getLongitude());
        return latLng;
    }
}
