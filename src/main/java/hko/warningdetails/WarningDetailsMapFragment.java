/*
 * Map fragment fixed on the Hong Kong area: on creation it lifts the zoom-level limit and sets the
 * bounds to show once the map loads; when the map is ready it hides the compass and turns off
 * every gesture, so the view cannot be moved.
 */
package hko.warningdetails;

import android.os.Bundle;

import map.Hilt_WarningDetailsMapFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class WarningDetailsMapFragment extends Hilt_WarningDetailsMapFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRestrictZoomLevel = false;
        setOnMapReadyLatLngBounds(new LatLngBounds(WarningDetailsUtils.HK_BOTTOM_LEFT,
                WarningDetailsUtils.HK_TOP_RIGHT));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        gMap.getUiSettings().setCompassEnabled(false);
        gMap.getUiSettings().setAllGesturesEnabled(false);
    }
}
