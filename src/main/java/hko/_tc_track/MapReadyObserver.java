package hko._tc_track;

import androidx.lifecycle.Observer;

/**
 * Draws the layers on the GIS map once the map is ready.
 */
public final class MapReadyObserver implements Observer<Boolean> {
    public final TCTrackfragment fragment;

    public MapReadyObserver(TCTrackfragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean isReady) {
        if (isReady != null && isReady) {
            fragment.drawOnMap();
        }
    }
}
