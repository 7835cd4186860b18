/*
 * Configures an app widget. onCreate reads the widget id from the launching intent and records the
 * provider class. It sets a cancelled result, and it shows a blocking alert if the disclaimer or
 * privacy acceptance flag is unset. showDisclaimerOrUpdate saves the update interval. It then
 * either shows a disclaimer whose OK button calls updateWidgetAndFinish, or calls that method
 * directly. updateWidgetAndFinish returns OK with the widget id and runs three ConfigAction steps
 * as one chain: step 0 on the main thread, a 400 ms pause, step 1 on a background scheduler, then
 * step 2 back on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.TimeUnit;

/**
 * Base configuration activity for app widgets.
 */
public abstract class WidgetConfigActivity extends ForecastPageFragment {

	/**
	 * Zero is also the default passed to getIntExtra, so a missing extra reads as NO_WIDGET_ID.
	 */
	public static final int NO_WIDGET_ID = 0;
	
	public int appWidgetId;
	
	public String providerClassName;
	
	public WidgetUpdater widgetSettings;
	
	public final void updateWidgetAndFinish() {
		Intent resultValue = new Intent();
        resultValue.putExtra("appWidgetId", appWidgetId);
        // The OK result carrying the widget id is set before the asynchronous chain starts.
        setResult(Activity.RESULT_OK, resultValue);
        
        CompositeDisposable container = disposables;
        ScheduledCompletable first = new ActionCompletable(new ConfigAction(this, 0), 2)
                .subscribeOn(AndroidSchedulers.mainThread());
        // short pause before the background step
        TimerCompletable delay = Completable.timer(400L, TimeUnit.MILLISECONDS);
        // observeOn delivers the end of the pause on BACKGROUND, so ConfigAction 1, chained after
        // it, starts on that scheduler.
        ScheduledCompletable delayed = new ChainedCompletable(first, delay, 0).observeOn(WorkerSchedulers.BACKGROUND);
        ActionCompletable update = new ActionCompletable(new ConfigAction(this, 1), 2);
        Completable chain = new ChainedCompletable(delayed, update, 0).observeOn(AndroidSchedulers.mainThread());
        ActionObserver observer = new ActionObserver(new ConfigAction(this, 2));
        chain.subscribe(observer);
        // The observer is added to the activity's disposables container so it is kept with the
        // other subscriptions held there.
        container.add(observer);
	}
	
	public final void showDisclaimerOrUpdate() {
		// The interval value comes first and the key second in this call.
		preferenceController.store.putInt(updateInterval, "widget_update_interval");
		// The disclaimer appears only when handleCrash returns false and auto location is on; in
		// every other case the widget updates at once.
		if (!AppUtils.handleCrash(this) && preferenceController.isAutoLocation()) {
			AlertDialogBuilder2 builder = new AlertDialogBuilder2(this);
			AlertParams params = (AlertParams) builder.params;
			params.mTitle = getString(R.string.base_notes2);
			params.mMessage = getString(R.string.widget_disclaimer_content);
			
			builder.setPositiveButton(getString(R.string.base_ok), new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialogInterface, int which) {
					updateWidgetAndFinish();
				}
			});
			builder.setNeutralButton(getString(R.string.base_settings), new DialogButtonListener(17));
            Dialog dialog = builder.create();
			
			dialog.setOnShowListener(new DialogShowListener(new ViewClickHandler(this, 20), 0));
			registerDialog(dialog);
            dialog.show();
		} else {
			updateWidgetAndFinish();
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		initialFlag = false;
		initialState = Boolean.FALSE;
		super.onCreate(savedInstanceState);
		
		try {
			Intent intent = getIntent();
			// A null intent is replaced by an empty one, which yields the default id 0.
			appWidgetId = (intent == null ? new Intent() : intent).getIntExtra("appWidgetId", 0);
			AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
			if (info != null) {
				// providerClassName stays unset if the manager has no info for this id.
				providerClassName = info.provider.getClassName();
			}
		} catch (Exception e) {
			// anything can go wrong from: intent -> int -> appWidgetId
		}
		
		// Cancelled is the default result, so leaving without confirming reports failure to the
		// widget host.
		setResult(Activity.RESULT_CANCELED);
		          
		if (appWidgetId == NO_WIDGET_ID) {
			finish();
		}
		
		try {
			// The alert appears if either acceptance flag is missing or false.
			if (!preferenceController.store.getBoolean("calleVo.disclaimer_version_is_accepted", false)
					|| !preferenceController.store.getBoolean("calleVo.privacy_version_is_accepted", false)) {
				// show an alert dialog to remind user to acknowledge the latest policy
				AlertDialogBuilder2 builder = new AlertDialogBuilder2(this);
				AlertParams params = (AlertParams) builder.params;
				// A non-cancelable dialog can only be closed with one of its two buttons.
				params.mCancelable = false;
				params.mTitle = getString(R.string.widget_alert_title);
				params.mMessage = getString(R.string.widget_alert_msg);
				
				builder.setPositiveButton(getString(R.string.widget_alert_inapp), new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialogInterface, int which) {
						// This button reports OK without the widget id extra, then closes the
						// activity.
						setResult(Activity.RESULT_OK);
						finish();
					}
				});
				
				builder.setNegativeButton(getString(R.string.widget_alert_exit), new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialogInterface, int which) {
						// Exiting keeps the cancelled result set earlier.
						finish();
					}
				});
				
				Dialog dialog = builder.create();
				
				registerDialog(dialog);
				dialog.show();
			} 
		} catch (Exception e) {
			// failures while showing the alert are ignored
		} 
    }
}
