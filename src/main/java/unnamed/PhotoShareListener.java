/*
 * Callback for the track map's share flow, acting as bitmap callback, action, Rx source and
 * consumer, with type choosing the branch. onBitmapReady maps the bitmap on the io scheduler
 * through LocationListUpdater and hands each result, on the main thread, to a new instance of type
 * 5. That instance's accept takes the default branch and sends the Uri with ACTION_SEND. In run,
 * type 1 shows the progress view and other types hide it. subscribe emits a ShareState, and type 4
 * copies its text into the GIS view model and enables sharing.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 照片分享處理
 */
public final class PhotoShareListener implements BitmapCallback, Task2, ObservableOnSubscribe, Consumer2 {

    public final int type;
    public final TcTrackGisFragment viewModel;

    public PhotoShareListener(TcTrackGisFragment viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            default:
                Uri scaledImageURI = (Uri) object;
                // A null Uri sends nothing. The read-permission flag lets the receiving app open
                // the Uri, and any exception from startActivity is dropped.
                if (scaledImageURI != null) {
                    try {
                        Intent shareIn = new Intent(android.content.Intent.ACTION_SEND);
                        shareIn.setType("image/*");

                        shareIn.putExtra(android.content.Intent.EXTRA_STREAM, scaledImageURI);
                        shareIn.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        viewModel.startActivity(shareIn);
                    } catch (Exception e) {
                    }
                }
                break;
            case 4:
                ShareState state = (ShareState) object;

                viewModel.gisViewModel.titleData.setValue(state.title);
                viewModel.gisViewModel.descData.setValue(state.description);
                viewModel.gisViewModel.notesData.setValue(state.notes);

                viewModel.tcTrackViewModel.shareEnabled.setValue(true);
                break;
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                viewModel.progressViewModel.show();
                break;
            default:
                viewModel.progressViewModel.hide();
                break;
        }
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        TcTrackGisFragment fragment = viewModel;
        try {
            int size = fragment.gisViewModel.getItems().size();
            boolean isTrackPathEnabled = false;
            // An empty item list passes true as ShareImageComposer's flag, and a missing enabled
            // value counts as false.
            boolean needToInsert = size > 0;

            Boolean isTrackPath = (Boolean) fragment.gisViewModel.enabledData.getValue();
            if (isTrackPath != null)
                isTrackPathEnabled = isTrackPath;

            boolean flag = !needToInsert;

            CompositeDisposable disposable = fragment.disposables;
            Flowable flowable = Flowable.just(bitmap);
            Function bitmapFunction = new LocationListUpdater(5, fragment, isTrackPathEnabled);
            Flowable observable = new Flowable2(flowable, bitmapFunction, 2).observeOn(AndroidSchedulers.mainThread()).subscribeOn(IoScheduler.SCHEDULER);

            Task task = new ShareImageComposer(fragment, isTrackPathEnabled, flag);
            PhotoShareListener action = new PhotoShareListener(fragment, 5);
            Predicate onErrorAction = Functions.ON_ERROR_MISSING;

            Action onCompleteAction = Functions.EMPTY_ACTION;

            CallbackObserver observer = new CallbackObserver(action, onErrorAction, onCompleteAction);

            try {
                ObserverWrapper downstream = new ObserverWrapper(observer, task);

                observable.subscribe(downstream);

            } catch (NullPointerException ex) {
                // NullPointerException passes through unchanged, and throwIfFatal rethrows fatal
                // errors. Any other error is reported to RxJavaPlugins.onError and wrapped in a
                // NullPointerException, which the outer catch swallows, so the observer is not
                // added to disposables.
                throw ex;
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);

                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(t);
                throw npe;
            }

            // Adding the observer to the fragment's CompositeDisposable lets the fragment dispose
            // of this pipeline along with its other subscriptions.
            disposable.add(observer);
        } catch (Exception e) {
        }
    }


    @Override
    public void subscribe(Emitter emitter) {
        TcTrackGisFragment viewModel2 = viewModel;
        ShareState state = new ShareState(viewModel2.trackState, viewModel2.stringResources, viewModel2.settings);

        TcTrackViewModel viewModel = viewModel2.tcTrackViewModel;

        try {
            // A failed load is ignored, so the state is still emitted as far as it was filled, as
            // one item followed by completion.
            state.loadFrom(viewModel);
        } catch (Exception e) {
        }

        emitter.onNext(state);
        emitter.onComplete();
    }
}
