package hko.aviation;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.AerodromeWarningsHandler;
import unnamed.AlertDialogBuilder;
import unnamed.BackgroundSchedulers;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DelegatingActivityBase;
import unnamed.GridLocator;
import unnamed.KindedHelper;
import unnamed.LangTextUtils;
import unnamed.ObservableCreator;
import unnamed.ObservableFlow;
import unnamed.ObservableMerge;
import unnamed.RxFunctions;
import unnamed.TaskCallback;
import unnamed.UiSchedulers;

/**
 * Page that loads aerodrome warnings in the background and shows them once loaded.
 */
public final class CalleVo_app_AviationAerodromeWarnings extends DelegatingActivityBase {

    public static final int STATE_NONE = 0;

    public GridLocator gridLocator;

    public KindedHelper kindedHelper;

    public CalleVo_app_AviationAerodromeWarnings() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aviation_aerodrome_warnings);
        // Only a progress bar is shown while loading, with no other placeholder.
        this.progressLayout = "progress_bar_only";
        // Both fields are read by the title lookup, so they are set first.
        this.gridLocator = new GridLocator(this);
        kindedHelper = AlertDialogBuilder.getKindedHelper(this);
        this.pageTitle = LangTextUtils.lookup(this.kindedHelper, "lang", new StringBuilder("aviation_about_".equals("") ? "" : "aviation_aerodrome_warnings_"), this.gridLocator);
        // load the content; the observer is kept in the page's disposables
        ObservableFlow flow = new ObservableMerge(0, new ObservableCreator(new AerodromeWarningsHandler(this), 2).scheduledOn(UiSchedulers.main()).withScheduler(BackgroundSchedulers.IO), new TaskCallback(new ContentLoadTask(this, 16), 1)).observeWith(UiSchedulers.main());
        // A second handler instance receives the results. Errors go to the shared default
        // consumer, and completion does nothing.
        CallbackObserver observer = new CallbackObserver(new AerodromeWarningsHandler(this), RxFunctions.DEFAULT_ERROR_CONSUMER, RxFunctions.NO_OP);
        flow.subscribe(observer);
        // Keeping the observer in the page's disposables ties the load to the page's lifetime, so
        // it can be stopped with the page.
        this.disposables.add(observer);
    }
}
