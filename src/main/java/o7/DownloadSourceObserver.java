package o7;

import androidx.lifecycle.Observer;

import common.location.vo.MyLocation;

import hko.homepage_v3.location.fragment.LocationFragment;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Observer of the download time (kind 3): on each refresh of the homepage, downloads the current weather,
 * forecast and photo of the page's location into its cache, then publishes them to the page's cards, on an io
 * thread.
 */
public final class DownloadSourceObserver implements Observer<Long> {
    public final LocationFragment fragment;
    public final int kind;

    public DownloadSourceObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Long value) {
        if (value == null || fragment.myLocation == null) return;
        final MyLocation location = fragment.myLocation;
        final String lang = fragment.getLang();
        fragment.onViewCreatedDisposable.add(Completable.fromAction(() -> {
            fragment.downloadWxInfo(location.getGoogleLatLng(), location.getLocationName(lang), fragment.getLocationId());
            fragment.load(fragment.getLocationId());
        }).subscribeOn(Schedulers.io()).subscribe(() -> {}, throwable -> {}));
    }
}
