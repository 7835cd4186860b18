package hko._tc_track.fragment;

import androidx.lifecycle.Observer;

/**
 * On a new selected cyclone: redraws the map for it (the track and cone of the selection), then
 * updates the tabs and the information panel.
 */
public final class SelectedTCObserver implements Observer<String> {
    public final TCTrackGisFragment fragment;

    public SelectedTCObserver(TCTrackGisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String selectedTCCode) {
        if (selectedTCCode == null) {
            return;
        }
        if (fragment.mapFragment != null) {
            fragment.mapFragment.drawOnMap();
        }
        TCTrackGisFragment.onTcSelected(fragment, selectedTCCode);
    }
}
