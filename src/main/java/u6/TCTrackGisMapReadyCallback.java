package u6;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import hko._tc_track.fragment.TCTrackGisFragment;

/**
 * Takes a snapshot of the GIS map for sharing once the map is ready.
 */
public final class TCTrackGisMapReadyCallback implements OnMapReadyCallback {
    public final TCTrackGisFragment fragment;
    public final TCTrackGisSnapshotSharer snapshotSharer;

    public TCTrackGisMapReadyCallback(TCTrackGisFragment fragment, TCTrackGisSnapshotSharer snapshotSharer) {
        this.fragment = fragment;
        this.snapshotSharer = snapshotSharer;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.snapshot(snapshotSharer);
    }
}
