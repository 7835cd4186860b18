package statusobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.RadarCardFragment;

/**
 * Observer of the download time (kind 4): reloads the radar pages of the card.
 */
public final class RadarDownloadObserver implements Observer<Long> {
    public final RadarCardFragment fragment;
    public final int kind;

    public RadarDownloadObserver(RadarCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Long value) {
        fragment.refresh();
    }
}
