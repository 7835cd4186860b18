package u6;

import hko._tc_track.fragment.TCTrackGisFragment;

import io.reactivex.functions.Action;

/**
 * Pre-load step of the GIS data download: shows the download progress.
 */
public final class TCTrackGisLoadAction implements Action {
    public final TCTrackGisFragment fragment;

    public TCTrackGisLoadAction(TCTrackGisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.calleVoViewModel.onDownloadAnimation.setValue(true);
    }
}
