package markers;

import com.google.android.gms.maps.model.Marker;

import hko.earthquake.EarthquakeMapFragment;
import hko.vo.Earthquake;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

/**
 * Finds the map marker of an earthquake for EarthquakeMapFragment.focusMarker (kind 1) and
 * emits it; nothing is emitted when the earthquake has no marker.
 */
public final class EarthquakeMarkerSource implements ObservableOnSubscribe<Marker> {
    public final EarthquakeMapFragment fragment;
    public final Earthquake earthquake;
    public final int kind;

    public EarthquakeMarkerSource(EarthquakeMapFragment fragment, Earthquake earthquake, int kind) {
        this.fragment = fragment;
        this.earthquake = earthquake;
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Marker> emitter) {
        for (Map.Entry<Marker, Earthquake> entry : fragment.markerEarthquakeMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() == earthquake) {
                emitter.onNext(entry.getKey());
                break;
            }
        }
        emitter.onComplete();
    }
}
