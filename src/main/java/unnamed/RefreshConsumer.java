package unnamed;

import hko.callevo.gba.weather.fragment.LocspcWeatherFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * End of a GBA page load: the pages take the refresh as a new page selection, and the saved
 * selection picks the location screen (add or container) when the local weather screen is shown
 * without the device's place.
 */
public final class RefreshConsumer implements Consumer<Object> {
    public final LocspcWeatherFragment fragment;
    public final RefreshInfo refreshInfo;

    public RefreshConsumer(LocspcWeatherFragment fragment, RefreshInfo refreshInfo) {
        this.fragment = fragment;
        this.refreshInfo = refreshInfo;
    }

    @Override
    public void accept(Object value) {
        fragment.viewModel.pageSelection.postValue(refreshInfo);
        fragment.compositeDisposable.add(Observable.fromCallable(new LocationListCallable(fragment, 0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The local weather screen stays while it shows the device's place.
                .filter(list -> !Boolean.TRUE.equals(fragment.fromRequest)).subscribe(new LocspcNavigationCallback(fragment, 1), Functions.ON_ERROR_MISSING));
    }
}
