package u6;

import hko._tc_track.fragment.TCTrackGisFragment;
import hko._tc_track.util.TCDataDownloader;

import io.reactivex.functions.Consumer;

/**
 * Stores the downloaded GIS data in the view models and raises the GIS-downloaded flag; the
 * progress ends when the map has drawn the tracks.
 */
public final class TCTrackGisForecastSubscriber implements Consumer<TCDataDownloader> {
    public final TCTrackGisFragment fragment;

    public TCTrackGisForecastSubscriber(TCTrackGisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TCDataDownloader downloader) {
        fragment.gisViewModel.getCurrentTcListLiveData().setValue(downloader.getCurrentTcList());
        fragment.gisViewModel.getForecastTCListLiveData().setValue(downloader.getForecastTCList());
        fragment.gisViewModel.getTcTrackRecordLiveData().setValue(downloader.getRecord());
        fragment.trackViewModel.getIsTCGISDataDownloadedLiveData().setValue(true);
    }
}
