/*
 * Shows the aviation TAF page. onCreate runs an AviationTafUpdater action, then an
 * AviationDataLoader call on the IO scheduler, and hands that result to a second
 * AviationTafUpdater on the main thread. An options item opens a dialog describing the TAF, and
 * createTextView returns a TextView styled for this page. refresh is overridden to do nothing.
 */
package hko.aviation;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

import common.CommonLogic;
import common.LocalResourceReader;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AviationTafUpdater;
import unnamed.AviationDataLoader;
import unnamed.DelegatingActivityBase2;
import unnamed.TextAppearanceReader;

/**
 * TAF forecast
 */
public final class MyObersvatory_app_AviationTAF extends DelegatingActivityBase2 {
    public boolean firstLoad=true;

    public MyObersvatory_app_AviationTAF() {
        super(25);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_taf);
        refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
        pageName = localResReader.getResString("aviation_taf_");

        // The first action runs on the main thread, the observeOn placement puts the TAF load on the
        // IO scheduler, and the merged result is then observed on the main thread.
        Disposable subscription = Completable.fromAction(new AviationTafUpdater(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                // The TAF content load follows, so both feed the same UI observer.
                .andThen(Observable.fromCallable(new AviationDataLoader(this, 15)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AviationTafUpdater(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        onCreateDisposable.add(subscription);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The item id 200001 is matched again in onOptionsItemSelected, so the two values must
        // stay equal.
        menu.add(0, 200001, 0, localResReader.getResString("aviation_about_")).setIcon(R.drawable.ic_action_about_holo_dark);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 200001) {
            Dialog s = CommonLogic.getSingleResponseAlertDialog(
                                this,
                                localResReader.getResString("aviation_about_"),
                                localResReader.getResString("aviation_taf_desc_")
                            );
            addAutoDismiss(s);
            s.show();
        }
        // super is called even after the dialog is shown, so the base class still sees every
        // selection.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * With resId null a fresh view is created. Otherwise the existing view with that id is
     * restyled, and findViewById must find it or the setter calls throw.
     */
    public TextView createTextView(boolean shouldAddMarginTop, Integer resId) {
        TextView textView;
        if (resId == null) {
            textView = new AppCompatTextView(this, null);
        } else {
            textView = (TextView) findViewById(resId);
        }
        textView.setTextColor(LocalResourceReader.getColorAttr(this, R.attr.textColor, Color.BLACK));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin is 15 dp converted to pixels
        // when requested, and 0 otherwise.
        TableRow.LayoutParams verticalLinearLayout = new TableRow.LayoutParams(-1, -2);
        verticalLinearLayout.setMargins(0, shouldAddMarginTop ? CommonLogic.getPixelFromDp(this, 15) : 0, 0, 0);
        textView.setLayoutParams(verticalLinearLayout);
        // setTextAppearance also sets a text size, so setTextSize must come after it for the body
        // size to take effect.
        textView.setTextAppearance(this, R.style.HKO_Style_TextAppearance);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextAppearanceReader.getTextAppearanceBodyTextSize(this));
        return textView;
    }

}
