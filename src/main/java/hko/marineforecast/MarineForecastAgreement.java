package hko.marineforecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.CalleVo_v1_0.R;

import unnamed.DispatchCallback;
import unnamed.Flowable;
import unnamed.Action;
import io.reactivex.schedulers.Schedulers;
import unnamed.CallbackObserver;
import unnamed.Action2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ContentLoadTask;
import unnamed.AgreementBase;
import unnamed.ContentSource;
import unnamed.ActivityInjector3;
import unnamed.CompositeDisposable;
import unnamed.RxFunctions;

final public class MarineForecastAgreement extends AgreementBase {
    public static final int DEFAULT_VALUE = 0;
    public MarineForecastAgreement() {
        super(2);
        agreed = false;
        registerInjector(new ActivityInjector3(this, 18));
    }
    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        title = getString(R.string.marine_forecast_title);
        // A stored value of at least 246 means the current agreement was accepted. The default of
        // 0 makes a first run show the agreement. With displayOnly, set from the "display_only"
        // extra, the notes are shown again even after acceptance.
        if (246 <= settings.prefs.getInt(0, "marineForecastAgreementNbr") && !displayOnly) {
            startActivity(new Intent(this, MarineForecastActivity.class));
            finish();
        }
        else {
            CompositeDisposable disposables_ = disposables;
            // Loads the agreement content on the IO scheduler and delivers it on the main thread.
            // The observer is tracked in disposables so it is released with the activity.
            ContentLoadTask task_ = new ContentLoadTask(this, 14);
            Flowable flow_ = new ContentSource(task_, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DispatchCallback callback_ = new DispatchCallback(this, 8);
            Action onError_ = RxFunctions.onErrorDefault;
            Action2 onComplete_ = RxFunctions.emptyAction;
            CallbackObserver observer_ = new CallbackObserver(callback_, onError_, onComplete_);
            flow_.subscribe(observer_);
            disposables_.add(observer_);
        }
    }

    @Override
    public void onAgreeClick(View view) {
        try {
            // Storing 246 lets the next onCreate skip straight to the forecast.
            settings.prefs.putInt(246, "marineForecastAgreementNbr");
            // Failures are swallowed so the click never crashes. If startActivity throws, finish
            // is skipped and the agreement screen stays open.
            startActivity(new Intent(MarineForecastAgreement.this, MarineForecastActivity.class));
            finish();
        }
        catch (Exception ignored) {
        }
    }

}
