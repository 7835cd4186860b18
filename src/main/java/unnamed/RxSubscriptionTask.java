/*
 * Pending load that, once loaded, pushes its source string through a transform on a background
 * worker and delivers the outcome on the main thread to a dispatcher bound to the stored marker.
 * The mode only picks which pair of TaskDispatcher codes is used: 24 and 25 for mode 0, 26 and 27
 * otherwise. Each subscription goes into the presenter's pause bag, so disposing that bag cancels
 * it. Errors go to the default handler, and completion does nothing.
 */
package unnamed;

public final class RxSubscriptionTask
extends PendingLoad {
    public final int mode;
    public final CrowdsourcingMapFragment presenter;
    public final ModelKey request;
    public final Marker2 callback;

    /**
     * Fields are set after the super call, and the source last.
     */
    public RxSubscriptionTask(CrowdsourcingMapFragment crowdsourcingMapFragment, String string, ModelKey modelKey, Marker2 marker2, int mode) {
        super();
        this.mode = mode;
        this.presenter = crowdsourcingMapFragment;
        this.request = modelKey;
        this.callback = marker2;
        // source is inherited from PendingLoad and must hold a String, because onLoad casts it.
        this.source = string;
    }

    @Override
    public final void onLoad(Marker2 marker2) {
        int mode = this.mode;
        // Results go to the marker stored at construction, not to the one passed in.
        Marker2 callback = this.callback;
        ModelKey request = this.request;
        WeatherMapFragment3 presenter = this.presenter;
        switch (mode) {
            case 0: {
                int iconSize = CrowdsourcingMapFragment.ICON_SIZE_RES;
                DisposableBag disposables = presenter.pauseDisposables;
                RxSource chain = RxSource.just((String) this.source).subscribeOn(BackgroundSchedulers.worker).transform(new TaskDispatcher(24, this, request)).observeOn(UiSchedulers.main());
                TaskDispatcher onNext = new TaskDispatcher(25, this, callback);
                ErrorHandler onError = RxFunctions.DEFAULT_ERROR_HANDLER;
                CompletionAction onComplete = RxFunctions.EMPTY_ACTION;
                CallbackObserver callbackObserver = new CallbackObserver(onNext, onError, onComplete);
                chain.subscribe(callbackObserver);
                disposables.add(callbackObserver);
                return;
            }
            default: {
                int iconSize = CrowdsourcingMapFragment.ICON_SIZE_RES;
                DisposableBag disposables = presenter.pauseDisposables;
                RxSource chain = RxSource.just((String) this.source).subscribeOn(BackgroundSchedulers.worker).transform(new TaskDispatcher(26, this, request)).observeOn(UiSchedulers.main());
                TaskDispatcher onNext = new TaskDispatcher(27, this, callback);
                ErrorHandler onError = RxFunctions.DEFAULT_ERROR_HANDLER;
                CompletionAction onComplete = RxFunctions.EMPTY_ACTION;
                CallbackObserver callbackObserver = new CallbackObserver(onNext, onError, onComplete);
                chain.subscribe(callbackObserver);
                disposables.add(callbackObserver);
                return;
            }
        }
    }
}
