package hko.my_weather_observation.home.map.fragment;

import androidx.lifecycle.Observer;

import com.appolica.interactiveinfowindow.InfoWindowManager;

/**
 * MapFragment's observer of the info-window manager (passed on once the map is ready): hands the
 * map to the manager and sends the map's camera moves to the fragment, which re-clusters on a zoom
 * change.
 */
public final class InfoWindowManagerObserver implements Observer<InfoWindowManager> {
    public final MapFragment fragment;

    public InfoWindowManagerObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(InfoWindowManager manager) {
        // Nothing is wired when the manager or the map is not there yet.
        if (manager != null && fragment.map != null) {
            manager.onMapReady(fragment.map);
            fragment.map.setOnCameraMoveStartedListener(reason -> fragment.onCameraMoveStarting());
            fragment.map.setOnCameraIdleListener(fragment::onCameraIdling);
        }
    }
}
