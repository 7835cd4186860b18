/*
 * Gates the marine forecast behind an agreement screen: once the stored agreement number reaches
 * 246, opening it forwards straight to MarineForecastActivity unless display-only mode is set.
 * Otherwise it loads the notes text off the main thread into the disclaimer view, and agreeing
 * stores 246 and opens the forecast.
 */
package hko.marineforecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AgreementActivity;

final public class MarineForecastAgreement extends AgreementActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = getString(R.string.marine_forecast_title);
        // Forwarding finishes this screen, so going back from the forecast skips it.
        if (246 <= preferenceControl.getMarineForecastAgreementNumber() && !displayOnly) {
            startActivity(new Intent(this, MarineForecastActivity.class));
            finish();
        }
        else {
            // Loads the agreement content on the IO scheduler and delivers it on the main thread.
            // The subscription is tracked in onCreateDisposable so it is released with the activity.
            Disposable subscription = Observable.fromCallable(() -> SimpleContents.loadText(this, downloadData,
                            getString(R.string.marine_forecast_maps_notes_json_link), "marine_forecast_notes.json"))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> binding.disclaimerText.setText(text), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            onCreateDisposable.add(subscription);
        }
    }

    @Override
    public void onAgreeClick(View view) {
        try {
            // Stores the same number the onCreate check compares against, so later launches skip
            // the agreement; start failures are ignored.
            preferenceControl.setMarineForecastAgreementNumber(246);
            startActivity(new Intent(MarineForecastAgreement.this, MarineForecastActivity.class));
            finish();
        }
        catch (Exception ignored) {
        }
    }

}
