/*
 * Takes the host page's detail data, turns it into one ARWFUIData value and feeds that back into
 * the host. As a source, subscribe builds the value from the host's detailSource and emits it, or
 * emits nothing, and then completes. As a consumer, accept points the presenter at the host's
 * model, flags it for rebinding, binds and renders the data, and then refreshes the forecasts
 * adapter. A non-empty hourly list is handed to a background task that runs on a worker scheduler,
 * and its completion is delivered on the main thread.
 */
package unnamed;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.detail.model.ARWFUIData;

import java.util.List;

public final class ArwfDataConsumer implements ObservableOnSubscribe<ARWFUIData>, Consumer<ARWFUIData> {
    public final ArwfPageHost betterObsForecast;

    @Override
    public void accept(ARWFUIData uiData) {
        // A null value leaves the presenter and the forecast list untouched.
        if (uiData != null) {
            ArwfPresenterImpl presenterImpl = (ArwfPresenterImpl) betterObsForecast.presenter;
            presenterImpl.model = betterObsForecast.model;
            // The OR sets the bit worth 2 while holding the presenter's monitor and keeps any
            // other flag bits as they are.
            synchronized (presenterImpl) {
                presenterImpl.dirtyFlags |= 2L;
            }
            presenterImpl.notifyPropertyChanged(5);
            presenterImpl.requestRebind();
            betterObsForecast.presenter.bindData(uiData);
            betterObsForecast.presenter.render();
            ArwfForecastsAdapter adapter = betterObsForecast.adapter;
            List<ARWFData.HourlyWeatherForecast> forecasts = uiData.hourlyWeatherForecast;
            try {
                if (forecasts != null) {
                    DisposableBag disposables = adapter.fragment.disposables;
                    // The task gets the adapter and the list, runs on the background scheduler and
                    // reports completion on the main-thread scheduler, where the adapter action
                    // with code 23 is run by the observer.
                    BackgroundTask task = new BackgroundTask(8, adapter, forecasts);
                    AsyncCompletable completable = new CallableCompletable(task, 2)
                            .subscribeOn(WorkSchedulers.background)
                            .observeOn(MainThreadScheduler.get());
                    AdapterAction action = new AdapterAction(adapter, 23);
                    CompletableCallbackObserver observer = new CompletableCallbackObserver(action);
                    completable.subscribe(observer);
                    // Putting the observer in the fragment's disposables lets that bag cancel the
                    // pending load.
                    disposables.add(observer);
                    // Returning here skips the clear below, so the current rows stay until the
                    // background load finishes.
                    return;
                }
                // With no hourly list, the adapter is emptied and redrawn.
                adapter.items.clear();
                adapter.refresh();
            } catch (Exception e) {
                // the forecast list is left unchanged
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter<ARWFUIData> e) {
        final ARWFUIData data = ARWFUIData
                .create(betterObsForecast.detailSource);
        // ARWFUIData.create may return null, and then only completion is emitted, so accept is
        // never called.
        if (data != null) {
            e.onNext(data);
        }
        e.onComplete();
    }

    public ArwfDataConsumer(ArwfPageHost arwfPageHost) {
        this.betterObsForecast = arwfPageHost;
    }
}
