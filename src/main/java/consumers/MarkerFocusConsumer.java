package consumers;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;

import hko.earthquake.EarthquakeMapFragment;

import io.reactivex.functions.Consumer;

/**
 * Kind 0: opens the info window of the focused earthquake marker and moves the camera to it.
 */
public final class MarkerFocusConsumer implements Consumer<Marker> {
    public final EarthquakeMapFragment fragment;
    public final int kind;

    public MarkerFocusConsumer(EarthquakeMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Marker marker) {
        marker.showInfoWindow();
        fragment.map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }
}
