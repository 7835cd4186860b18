/*
 * Observes values for the radar image fragment in two modes. Mode 0 sets the base image label from
 * a text resource key. Any other mode reloads the radar image: it reads it from the image view on
 * the main thread, processes it on a background worker and delivers the result back on the main
 * thread.
 */
package unnamed;

public final class ResultObserver
implements Consumer4 {
    public final int mode;
    public final RadarImageFragment fragment;

    public ResultObserver(RadarImageFragment radarImageFragment, int mode) {
        this.mode = mode;
        this.fragment = radarImageFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int mode = this.mode;
        RadarImageFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                String value = (String) object;
                fragment.binding.baseImageLabel.setText(fragment.textResources.getText("base_radar_image_"));
                return;
            }
            default: {
                // The casts require a Long in this mode and a String in mode 0, otherwise they
                // throw.
                Long time = (Long) object;
                DisposableBag disposables = fragment.disposables;
                SingleObservable single = ImageSources.fromImageView(fragment.binding.radarImage).subscribeOn(UiSchedulers.main()).observeOn(BackgroundSchedulers.worker);
                RadarImageCallback mapper = new RadarImageCallback(fragment);
                RxSource chain = new Flowable2(single, mapper, 2).observeOn(UiSchedulers.main());
                RadarImageCallback onNext = new RadarImageCallback(fragment);
                ErrorHandler onError = RxFunctions.DEFAULT_ERROR_HANDLER;
                CompletionAction onComplete = RxFunctions.EMPTY_ACTION;
                CallbackObserver callbackObserver = new CallbackObserver(onNext, onError, onComplete);
                chain.subscribe(callbackObserver);
                // Added to the fragment's bag so the subscription is disposed together with it.
                disposables.add(callbackObserver);
                return;
            }
        }
    }
}
