package u6;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import hko._tc_track.fragment.TCTrackGisFragment;

/**
 * Takes a snapshot of the GIS map for sharing once the map is ready.
 */
public final class TCTrackGisMapReadyCallback implements OnMapReadyCallback {
    public final TCTrackGisFragment fragment;
    public final TCTrackGisSnapshotSharer observer;

    public TCTrackGisMapReadyCallback(TCTrackGisFragment fragment, TCTrackGisSnapshotSharer observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.snapshot(observer);
    }
}
