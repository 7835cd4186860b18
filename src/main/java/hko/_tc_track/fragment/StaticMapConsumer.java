/*
 * Final step of the static map download. It publishes the cache set to the view model's LiveData
 * and rebuilds the pages from the stored index for the selected cyclone. When isStaticMapAvailable
 * is true, it also hides the download progress, which PrepareStaticMapAction shows under the same
 * flag.
 */
package hko._tc_track.fragment;

import java.util.HashSet;

import io.reactivex.functions.Consumer;

/**
 * Stores the updated image cache, rebuilds the pager pages and ends the progress of a fresh
 * download.
 */
public final class StaticMapConsumer implements Consumer<Boolean> {
    public final TCTrackStaticMapFragment fragment;
    public final HashSet<String> imgStaticCache;
    public final String selectedTCCode;
    public final boolean isStaticMapAvailable;

    public StaticMapConsumer(TCTrackStaticMapFragment fragment, HashSet<String> imgStaticCache,
            String selectedTCCode, boolean isStaticMapAvailable) {
        this.fragment = fragment;
        this.imgStaticCache = imgStaticCache;
        this.selectedTCCode = selectedTCCode;
        this.isStaticMapAvailable = isStaticMapAvailable;
    }

    @Override
    public void accept(Boolean done) {
        // LiveData.setValue must be called on the main thread, so this consumer has to observe
        // there.
        fragment.viewModel.getImgStaticCacheLiveData().setValue(imgStaticCache);
        TCTrackStaticMapFragment.populateMapPages(fragment,
                fragment.viewModel.getTcTrackStaticMapIndexFile(), selectedTCCode);
        if (isStaticMapAvailable) {
            fragment.calleVoViewModel.onDownloadAnimation.setValue(false);
        }
    }
}
