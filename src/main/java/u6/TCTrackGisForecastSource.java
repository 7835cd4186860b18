package u6;

import hko._tc_track.fragment.TCTrackGisFragment;
import hko._tc_track.util.TCDataDownloader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Downloads the GIS data (current positions, forecasts, records) of the listed cyclones on the
 * I/O thread and emits the downloader holding them.
 */
public final class TCTrackGisForecastSource implements ObservableOnSubscribe<TCDataDownloader> {
    public final TCTrackGisFragment fragment;

    public TCTrackGisForecastSource(TCTrackGisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<TCDataDownloader> emitter) {
        TCDataDownloader downloader = new TCDataDownloader(fragment.context, fragment.localResReader, fragment.prefControl);
        downloader.download(fragment.trackViewModel);
        emitter.onNext(downloader);
        emitter.onComplete();
    }
}
