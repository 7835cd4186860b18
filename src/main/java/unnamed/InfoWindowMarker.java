/*
 * Holds an info window's map position, info value and fragment, with equality by value on position
 * and info and by identity on fragment.
 */
package unnamed;

import hk.gov.nordatia.android.maps.model.LatLng;

public final class InfoWindowMarker {
    public LatLng position;
    public IntValueHolder info;
    public androidx.fragment.app.Fragment fragment;

    @Override
    public final boolean equals(Object obj) {
        // Any argument that is not a marker, including null, compares unequal.
        if (!(obj instanceof InfoWindowMarker)) return this == obj;

        InfoWindowMarker marker = (InfoWindowMarker) obj;

        // The other marker's position and info are dereferenced, so a null in either throws.
        boolean positionEquals = marker.position.equals(this.position);
        boolean infoEquals = marker.info.equals(this.info);
        boolean sameFragment = (marker.fragment == this.fragment);

        return (positionEquals && infoEquals && sameFragment);
    }
}
