/*
 * Shows the latest METAR and SPECI reports. onCreate builds the title and then chains two steps.
 * First, a MetarSpeciHandler action runs on the main thread. Then an AviationDataLoader call runs
 * on an IO thread, and its result goes back to a second MetarSpeciHandler on the main thread. The
 * options menu adds an About item that opens a one-button dialog.
 */
package hko.aviation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AviationDataLoader;
import unnamed.DelegatingActivityBase;
import unnamed.MetarSpeciHandler;

public final class CalleVo_app_AviationMETARAndSPECI extends DelegatingActivityBase {

    public static final int STATE_NONE = 0;

    public boolean injected = false;

    public CalleVo_app_AviationMETARAndSPECI() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_metar_and_speci);
        this.refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        this.pageName = localResReader.getResString("aviation_metar_speci_");
        TextView textView = findViewById(R.id.metar_speci_title);
        // A space is inserted between the two parts only when the language is "en". For any other
        // language the two strings are joined with nothing between them.
        textView.setText(new StringBuilder().append(localResReader.getResString("aviation_the_latest_")).append("en".equals(preferenceControl.getLanguage()) ? " " : "").append(localResReader.getResString("aviation_metar_speci_")).toString());
        // load the content; the subscription is kept in the page's disposables
        Disposable subscription = Completable.fromAction(new MetarSpeciHandler(this)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .andThen(Observable.fromCallable(new AviationDataLoader(this, 17))).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MetarSpeciHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        // Keeping the subscription in onCreateDisposable holds on to it alongside the page's other
        // subscriptions instead of dropping it.
        this.onCreateDisposable.add(subscription);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item id 300001 is the id matched in onOptionsItemSelected, so the two values must stay
        // the same.
        menu.add(0, 300001, 0, localResReader.getResString("aviation_about_")).setIcon(R.drawable.ic_action_about_holo_dark);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 300001) {
            // The dialog text comes from string resources through getString, not from
            // localResReader like the rest of the page.
            Dialog dialog = CommonLogic.getSingleResponseAlertDialog(this, getString(R.string.aviation_about), getString(R.string.aviation_metar_desc));
            addAutoDismiss(dialog);
            dialog.show();
        }
        // The superclass is still called for every item, including About, so its own menu handling
        // also runs.
        return super.onOptionsItemSelected(item);
    }
}
