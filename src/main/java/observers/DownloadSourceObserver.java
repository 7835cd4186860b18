package observers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.RadarFragment;

/**
 * Observer of the download time (kind 3): loads the radar image of that download.
 */
public final class DownloadSourceObserver implements Observer<Long> {
    public final RadarFragment fragment;
    public final int kind;

    public DownloadSourceObserver(RadarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Long value) {
        fragment.loadRadar(value);
    }
}
