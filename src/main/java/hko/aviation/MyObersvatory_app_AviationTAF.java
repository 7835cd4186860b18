package hko.aviation;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

import unnamed.KindedHelper;
import unnamed.Flowable;
import unnamed.AlertDialogBuilder;
import unnamed.AccessibilityUtils;
import unnamed.LocalizedStrings;
import unnamed.IoScheduler;
import unnamed.TextAppearanceReader;
import unnamed.CallbackObserver;
import unnamed.ObservableMerge;
import unnamed.GridLocator;
import unnamed.AviationTafUpdater;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ObservableCreator;
import unnamed.ContentLoadTask;
import unnamed.ObservableFlow;
import unnamed.FunctionAdapter;
import unnamed.DelegatingActivityBase2;
import unnamed.RxFunctions;

/**
 * TAF forecast
 */
public final class MyObersvatory_app_AviationTAF extends DelegatingActivityBase2 {
    public boolean firstLoad=true;

    public GridLocator localeSettings;
    public KindedHelper languageHelper;

    public MyObersvatory_app_AviationTAF() {
        super(25);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_taf);
        progressStyle = "progress_bar_only";
        localeSettings = new GridLocator(this);
        languageHelper = AlertDialogBuilder.getHelper(this);
        pageTitle = AccessibilityUtils.buildLocalizedText(languageHelper, "lang", new StringBuilder("aviation_taf_"), localeSettings);

        // The subscribeOn placement puts the TAF fetch on the IO scheduler, and the merged result
        // is then observed on the main thread.
        ObservableFlow tafSource = new ObservableCreator(new AviationTafUpdater(this), 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(IoScheduler.INSTANCE);
        // Merges the TAF source with the content load task so that both feed the same UI observer.
        Flowable tafFlow = new ObservableMerge(0, tafSource, new FunctionAdapter(new ContentLoadTask(this, 15), 1))
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new AviationTafUpdater(this),
                RxFunctions.DEFAULT_ON_ERROR,
                RxFunctions.DEFAULT_ON_COMPLETE);
        tafFlow.subscribe(observer);
        // The observer is tracked so it is disposed with the activity.
        disposables.add(observer);
    }

    @Override
    public final void reload() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Menu id 200001 must match the check in onOptionsItemSelected.
        menu.add(0, 200001, 0, AccessibilityUtils.buildLocalizedText(this.languageHelper, "lang", new StringBuilder("aviation_about_"), this.localeSettings)).setIcon((int) R.drawable.ic_action_about_holo_dark);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 200001) {
            Dialog s = AlertDialogBuilder.createMessageDialog(
                                this,
                                AccessibilityUtils.buildLocalizedText(this.languageHelper, "lang", new StringBuilder("aviation_about_"), this.localeSettings),
                                AccessibilityUtils.buildLocalizedText(this.languageHelper, "lang", new StringBuilder("aviation_taf_desc_"), this.localeSettings)
                            );
            // The dialog is tracked so the activity can dismiss it, which avoids leaking a window.
            trackDialog(s);
            s.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * With a null resId a new view is created; otherwise an existing view is restyled, and that id
     * must exist in the layout or the styling throws on null.
     */
    public TextView createTextView(boolean shouldAddMarginTop, Integer resId) {
        TextView textView;
        if (resId == null) {
            textView = new AppCompatTextView(this, null);
        } else {
            textView = (TextView) findViewById(resId);
        }
        textView.setTextColor(LocalizedStrings.resolveAttrColor(this, R.attr.textColor, Color.BLACK));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The top margin is 15dp only
        // when requested.
        TableRow.LayoutParams verticalLinearLayout = new TableRow.LayoutParams(-1, -2);
        verticalLinearLayout.setMargins(0, shouldAddMarginTop ? AlertDialogBuilder.dpToPx(this, 15) : 0, 0, 0);
        textView.setLayoutParams(verticalLinearLayout);
        textView.setTextAppearance(this, R.style.HKO_Style_TextAppearance);
        // Unit 0 is pixels, which overrides the size from the text appearance set just above, so
        // this order matters.
        textView.setTextSize(0, TextAppearanceReader.getTextAppearanceBodyTextSize(this));
        return textView;
    }

}
