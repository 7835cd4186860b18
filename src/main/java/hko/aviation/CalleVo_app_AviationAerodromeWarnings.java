package hko.aviation;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AviationWarningsBinder;
import unnamed.AviationDataLoader;
import unnamed.DelegatingActivityBase;

/**
 * Page that loads aerodrome warnings in the background and shows them once loaded.
 */
public final class CalleVo_app_AviationAerodromeWarnings extends DelegatingActivityBase {

    public static final int STATE_NONE = 0;

    public CalleVo_app_AviationAerodromeWarnings() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_aerodrome_warnings);
        // Only a progress bar is shown while loading, with no other placeholder.
        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        this.pageName = localResReader.getResString("aviation_aerodrome_warnings_");
        // load the content; the subscription is kept in the page's disposables
        Disposable subscription = Completable.fromAction(new AviationWarningsBinder(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .andThen(Observable.fromCallable(new AviationDataLoader(this, 16))).observeOn(AndroidSchedulers.mainThread())
                // A second handler instance receives the results. Errors go to the shared default
                // consumer, and completion does nothing.
                .subscribe(new AviationWarningsBinder(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // Keeping the subscription in the page's disposables ties the load to the page's lifetime, so
        // it can be stopped with the page.
        this.onCreateDisposable.add(subscription);
    }
}
