package hko.aviation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.AlertDialogBuilder;
import unnamed.BackgroundSchedulers;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DelegatingActivityBase;
import unnamed.GridLocator;
import unnamed.KindedHelper;
import unnamed.LangTextUtils;
import unnamed.MetarSpeciHandler;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.RxFunctions;
import unnamed.TaskCallback;
import unnamed.UiSchedulers;

/**
 * Page showing the latest METAR and SPECI reports, with an about entry in the options menu.
 */
public final class CalleVo_app_AviationMETARAndSPECI extends DelegatingActivityBase {

    public static final int STATE_NONE = 0;

    public GridLocator gridLocator;

    public KindedHelper kindedHelper;

    public boolean injected = false;

    public CalleVo_app_AviationMETARAndSPECI() {
        super(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_metar_and_speci);
        // Only a progress bar is shown while the reports load.
        this.progressLayout = "progress_bar_only";
        this.gridLocator = new GridLocator(this);
        kindedHelper = AlertDialogBuilder.getKindedHelper(this);
        this.pageTitle = LangTextUtils.lookup(this.kindedHelper, "lang", new StringBuilder("aviation_metar_speci_"), this.gridLocator);
        TextView textView = (TextView) findViewById(R.id.metar_speci_title);
        // English puts a space between the two phrases, while other languages join them directly.
        // With "en" this gives the "latest" text, a space, then the METAR/SPECI text.
        textView.setText(new StringBuilder().append(this.gridLocator.getText("aviation_the_latest_" + KindedHelper.getValue("lang"))).append("en".equals(KindedHelper.getValue("lang")) ? " " : "").append(this.gridLocator.getText("aviation_metar_speci_" + KindedHelper.getValue("lang"))).toString());
        // load the content; the observer is kept in the page's disposables
        ObservableFlow flow = new ObservableMerge(0, new ObservableCreator(new MetarSpeciHandler(this), 2).scheduledOn(UiSchedulers.main()).withScheduler(BackgroundSchedulers.IO), new TaskCallback(new ContentLoadTask(this, 17), 1)).observeWith(UiSchedulers.main());
        // Results reach a fresh handler; errors use the shared default consumer, and completion is
        // ignored.
        CallbackObserver observer = new CallbackObserver(new MetarSpeciHandler(this), RxFunctions.DEFAULT_ERROR_CONSUMER, RxFunctions.NO_OP);
        flow.subscribe(observer);
        // Disposal follows the page, so the load does not outlive it.
        this.disposables.add(observer);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The id 300001 must match the check in onOptionsItemSelected, or the about item will do
        // nothing.
        menu.add(0, 300001, 0, LangTextUtils.lookup(this.kindedHelper, "lang", new StringBuilder("aviation_about_"), this.gridLocator)).setIcon(R.drawable.ic_action_about_holo_dark);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 300001) {
            // This dialog text comes from Android string resources, not from the "lang"-keyed
            // lookup used for the menu title.
            Dialog dialog = AlertDialogBuilder.createDialog(this, getString(R.string.aviation_about), getString(R.string.aviation_metar_desc));
            // Registering lets the page manage the dialog together with its own lifecycle.
            registerDialog(dialog);
            dialog.show();
        }
        // This is passed to super even when the about item was handled here.
        return super.onOptionsItemSelected(item);
    }
}
