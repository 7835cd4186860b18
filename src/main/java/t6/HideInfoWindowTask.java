package t6;

import com.google.android.gms.maps.model.Marker;

import hko._tc_track.TCTrackfragment;

/**
 * Hides the info window of an actual-position marker (posted 5 s after it was shown).
 */
public final class HideInfoWindowTask implements Runnable {
    public final TCTrackfragment fragment;
    public final Marker marker;

    public HideInfoWindowTask(TCTrackfragment fragment, Marker marker) {
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public void run() {
        try {
            marker.hideInfoWindow();
        } catch (Exception ignored) {
        }
    }
}
