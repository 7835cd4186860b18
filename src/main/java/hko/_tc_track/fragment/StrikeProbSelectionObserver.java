package hko._tc_track.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import hko._tc_track.vo.tcfront.TC;

/**
 * On a new selected cyclone: shows its name and loads its strike probability map; a cyclone
 * without one (or no cyclone) hides the image and shows the message instead.
 */
public final class StrikeProbSelectionObserver implements Observer<String> {
    public final TCTrackStrikeProbMapFragment fragment;

    public StrikeProbSelectionObserver(TCTrackStrikeProbMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String selectedTCCode) {
        fragment.viewModel.updateTCTabs(selectedTCCode);
        TC tc = fragment.viewModel.getSelectedTC(selectedTCCode);
        if (tc == null) {
            fragment.setTcName("");
            fragment.strikeProbImage.setVisibility(View.GONE);
            TCTrackStrikeProbMapFragment.showConfigMessage(fragment);
            return;
        }
        fragment.setTcName(tc.getName(fragment.prefControl.getLanguage()));
        if (tc.isStrikeProbMapAvailable()) {
            TCTrackStrikeProbMapFragment.loadStrikeProbMap(fragment, tc);
        } else {
            fragment.strikeProbImage.setVisibility(View.GONE);
            fragment.showNotAvailable();
        }
    }
}
