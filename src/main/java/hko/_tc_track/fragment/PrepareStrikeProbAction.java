package hko._tc_track.fragment;

import io.reactivex.functions.Action;

/**
 * Pre-load step of the strike probability map: the progress shows when the map is not cached yet.
 */
public final class PrepareStrikeProbAction implements Action {
    public final TCTrackStrikeProbMapFragment fragment;
    public final boolean isSPMAvailable;

    public PrepareStrikeProbAction(TCTrackStrikeProbMapFragment fragment, boolean isSPMAvailable) {
        this.fragment = fragment;
        this.isSPMAvailable = isSPMAvailable;
    }

    @Override
    public void run() {
        if (!isSPMAvailable) {
            fragment.calleVoViewModel.onDownloadAnimation.setValue(true);
        }
    }
}
