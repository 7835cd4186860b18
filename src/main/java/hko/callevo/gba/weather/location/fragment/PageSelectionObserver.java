/*
 * Reloads the page data on each page change. The selected locations are built on an io thread,
 * then LocationStep 1 runs on the main thread, step 2 on io and step 3 on main. The subscription
 * joins the fragment's onPauseDisposable, so clearing that set stops the chain.
 */
package hko.callevo.gba.weather.location.fragment;

import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.LocationStep;

/**
 * Page selection of the GBA location pager: reloads the selected location's data.
 */
public final class PageSelectionObserver implements Observer<Object> {

    public final LocationContainerFragment target;

    public PageSelectionObserver(LocationContainerFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object val) {
        LocationContainerFragment fragment = target;
        CompositeDisposable disposables = fragment.onPauseDisposable;
        // defer runs the supplier at subscription time, so each change reads the saved selection
        // afresh; the changed value itself is not used.
        Observable source = Observable.defer(new SelectedLocationsSupplier(fragment));
        Scheduler io = Schedulers.io();
        Observable loaded = source.subscribeOn(io).observeOn(AndroidSchedulers.mainThread());
        Observable mapped = loaded.map(new LocationStep(fragment, 1)).observeOn(io);
        Observable result = mapped.map(new LocationStep(fragment, 2))
                .observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = result.subscribe(
                new LocationStep(fragment, 3),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION);
        disposables.add(subscription);
    }
}
