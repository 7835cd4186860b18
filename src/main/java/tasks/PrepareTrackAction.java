package tasks;

import hko._tc_track.fragment.TCTrackStaticMapFragment;

import io.reactivex.functions.Action;

/**
 * Pre-load step of the static map index download: shows the download progress.
 */
public final class PrepareTrackAction implements Action {
    public final TCTrackStaticMapFragment fragment;

    public PrepareTrackAction(TCTrackStaticMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.calleVoViewModel.onDownloadAnimation.setValue(true);
    }
}
