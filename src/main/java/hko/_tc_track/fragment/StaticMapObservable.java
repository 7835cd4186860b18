/*
 * When subscribed, runs the image download for the selected cyclone, passing the index file held
 * by the view model and the shared cache set. It then emits a single true and completes, which
 * signals only that the step is over.
 */
package hko._tc_track.fragment;

import java.util.HashSet;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Downloads the static map images of the selected cyclone on the I/O thread.
 */
public final class StaticMapObservable implements ObservableOnSubscribe<Boolean> {
    public final TCTrackStaticMapFragment fragment;
    public final boolean isStaticMapAvailable;
    public final String selectedTCCode;
    /**
     * Passed through unchanged to downloadMapImages.
     */
    public final HashSet<String> imgStaticCache;

    public StaticMapObservable(TCTrackStaticMapFragment fragment, boolean isStaticMapAvailable,
            String selectedTCCode, HashSet<String> imgStaticCache) {
        this.fragment = fragment;
        this.isStaticMapAvailable = isStaticMapAvailable;
        this.selectedTCCode = selectedTCCode;
        this.imgStaticCache = imgStaticCache;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        // Exceptions from downloadMapImages are not caught here, so they reach the subscriber
        // through onError instead of onNext.
        TCTrackStaticMapFragment.downloadMapImages(fragment, fragment.downloadData,
                fragment.viewModel.getTcTrackStaticMapIndexFile(), selectedTCCode, imgStaticCache,
                isStaticMapAvailable);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
