package refresh;

import hko.homepage_v3.localweather.fragment.RadarFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a radar refresh request (kind 1): loads the radar image again for the requested time.
 */
public final class RefreshObserver implements Consumer<Long> {
    public final RadarFragment fragment;
    public final int kind;

    public RefreshObserver(RadarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Long value) {
        fragment.loadRadar(value);
    }
}
