/*
 * Decides whether the agreement has to be shown: once accepted, opening the page jumps straight to
 * EarthquakeActivity unless displayOnly asks to show it again. Otherwise the notes text is loaded
 * off the main thread into the disclaimer, and agreeing stores the acceptance and opens the list.
 */
package hko.earthquake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AgreementActivity;
import unnamed.EarthquakeNotesLoadTask;

/**
 * The earthquake agreement page, opened from the homepage card.
 */
public final class EarthquakeAgreementActivity extends AgreementActivity {

    public final void openEarthquakeActivity() {
        startActivity(new Intent(this, EarthquakeActivity.class));
        // Finishing removes the agreement page, so back from the list does not return to it.
        finish();
    }

    @Override
    public void onAgreeClick(View view) {
        preferenceControl.setEarthquakeAgreementNbr(1);
        openEarthquakeActivity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pageName = localResReader.getResString("mainApp_mainMenu_earthquake_");
        // Any stored count of 1 or more counts as agreed.
        if (1 <= preferenceControl.getEarthquakeAgreementNbr() && !displayOnly) {
            openEarthquakeActivity();
        } else {
            onCreateDisposable.add(Observable.fromCallable(new EarthquakeNotesLoadTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> binding.disclaimerText.setText((CharSequence) text), Functions.ON_ERROR_MISSING));
        }
    }
}
