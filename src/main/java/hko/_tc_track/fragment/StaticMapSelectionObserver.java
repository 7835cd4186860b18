package hko._tc_track.fragment;

import androidx.lifecycle.Observer;

import hko._tc_track.vo.tcfront.TC;

/**
 * On a new selected cyclone: refreshes its static maps, or shows the placeholder page when the
 * code names no cyclone.
 */
public final class StaticMapSelectionObserver implements Observer<String> {
    public final TCTrackStaticMapFragment fragment;

    public StaticMapSelectionObserver(TCTrackStaticMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String selectedTCCode) {
        fragment.viewModel.updateTCTabs(selectedTCCode);
        TC tc = fragment.viewModel.getSelectedTC(selectedTCCode);
        if (tc != null) {
            TCTrackStaticMapFragment.refreshStaticMaps(fragment, tc);
        } else {
            TCTrackStaticMapFragment.populateMapPages(fragment,
                    fragment.viewModel.getTcTrackStaticMapIndexFile(), selectedTCCode);
        }
    }
}
