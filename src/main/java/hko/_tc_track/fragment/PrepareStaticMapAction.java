package hko._tc_track.fragment;

import io.reactivex.functions.Action;

/**
 * Pre-load step of the static map download: the progress shows when fresh maps are downloaded.
 */
public final class PrepareStaticMapAction implements Action {
    public final TCTrackStaticMapFragment fragment;
    public final boolean isStaticMapAvailable;

    public PrepareStaticMapAction(TCTrackStaticMapFragment fragment, boolean isStaticMapAvailable) {
        this.fragment = fragment;
        this.isStaticMapAvailable = isStaticMapAvailable;
    }

    @Override
    public void run() {
        if (isStaticMapAvailable) {
            fragment.calleVoViewModel.onDownloadAnimation.setValue(true);
        }
    }
}
