package tasks;

import hko._tc_track.fragment.TCTrackStaticMapFragment;
import hko.vo.Optional;

import io.reactivex.functions.Consumer;

/**
 * Stores the static map index (an Optional holding null when the download failed, which counts
 * as loaded), ends the progress and raises the static-map-downloaded flag.
 */
public final class TrackConsumer implements Consumer<Optional<String>> {
    public final TCTrackStaticMapFragment fragment;

    public TrackConsumer(TCTrackStaticMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Optional<String> result) {
        fragment.viewModel.getTcTrackStaticMapIndexFileLiveData().setValue(result);
        fragment.calleVoViewModel.onDownloadAnimation.setValue(false);
        fragment.viewModel.getIsTCStaticMapDataDownloadedLiveData().setValue(true);
    }
}
