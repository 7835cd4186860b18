/*
 * Each non-null refresh starts a chain: RadarImageLoader kind 0 runs first, then DataLoaderTask
 * loads the city's data, kind 1 maps the result, and kind 3 receives it. Kind 2 runs when the
 * chain ends. The subscription goes into onPauseDisposable, so disposing that composite stops the
 * load.
 */
package unnamed;

import androidx.lifecycle.Observer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * On a refresh of the radar screen, loads the city's radar and its frame images.
 */
public final class WeatherRadarLoader implements Observer<RefreshInfo> {
    public final WeatherRadarFragment fragment;

    public WeatherRadarLoader(WeatherRadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RefreshInfo val) {
        WeatherRadarFragment fragment = this.fragment;
        if (val != null) {
            CityUiData holderCity = fragment.cityData;
            // A null city or city id means no load is started.
            String cityId = holderCity == null ? null : holderCity.cityId;
            if (cityId != null) {
                CompositeDisposable disposables = fragment.onPauseDisposable;
                // subscribeOn puts the prepare action on the main thread, and observeOn moves the
                // load and the map that follow onto the io scheduler.
                Completable prepare = Completable.fromAction(new RadarImageLoader(fragment, 0))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io());
                WwisRepository repository = new WwisRepository(fragment.context);
                Observable load = Observable.fromCallable(new DataLoaderTask(repository, cityId, 2, 1));
                // The map to kind 1 still runs on io; only the result and the finish step run on
                // the main thread.
                Observable result = prepare.andThen(load).map(new RadarImageLoader(fragment, 1))
                        .observeOn(AndroidSchedulers.mainThread())
                        // The finish callback runs however the load ends.
                        .doFinally(new RadarImageLoader(fragment, 2));
                // Errors are passed to Functions.ON_ERROR_MISSING rather than handled here; only
                // the doFinally step runs on both success and error.
                disposables.add(result.subscribe(new RadarImageLoader(fragment, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
            }
        }
    }
}
