/*
 * A periodic WorkManager job that keeps the widgets updated. start decides from the agreement,
 * widget presence and the user's interval whether to enqueue or cancel the job under the unique
 * name WIDGET_AUTO_UPDATE, which stop also cancels. On each period, doWork hands the real refresh
 * to a one-off WidgetUpdateWorker. Both jobs need a connected network.
 */
package hko.widget.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.preference.PreferenceControl;

import hko.widget.util.WidgetServiceUtils;

import java.util.concurrent.TimeUnit;

public final class WidgetAutoUpdateWorker extends Worker
{
    /**
     * This three-argument constructor needs a custom WorkerFactory, because WorkManager's default
     * factory only calls a constructor taking a Context and WorkerParameters.
     */
    public final PreferenceControl preferences;

    public WidgetAutoUpdateWorker(Context context, WorkerParameters workerParams, PreferenceControl preferences) {
        super(context, workerParams);
        this.preferences = preferences;
    }

    public static void start(Context context, PreferenceControl widgetSettings, boolean isAutoUpdate) {
        try {
            // For example, an interval of 10 fails the 15-minute check below, so the job is
            // cancelled even though the widgets were just redrawn. An interval of 30 enqueues a
            // 30-minute period.
            final int intervalMinutes = widgetSettings.getWidgetUpdateInterval();
            final WorkManager workManager = WorkManager.getInstance(context);
            final boolean canRefresh = WidgetUpdateWorker.canRefresh(context, widgetSettings);
            if (canRefresh) {
                // The widgets are redrawn at once from stored data, before and regardless of
                // scheduling.
                WidgetServiceUtils.refreshWidgetUI(context);
            }
            // Periodic work cannot run more often than every 15 minutes
            if (canRefresh && intervalMinutes >= 15) {
                final PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WidgetAutoUpdateWorker.class, intervalMinutes, TimeUnit.MINUTES);
                builder.setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());
                builder.addTag("WIDGET_AUTO_UPDATE");
                // A start by the user restarts the period from now; an automatic start keeps the
                // existing job's timing with updated settings.
                workManager.enqueueUniquePeriodicWork("WIDGET_AUTO_UPDATE", isAutoUpdate ? ExistingPeriodicWorkPolicy.UPDATE : ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, builder.build());
                return;
            }
            // Reached when refreshing is not allowed or the interval is under 15 minutes.
            workManager.cancelUniqueWork("WIDGET_AUTO_UPDATE");
        }
        catch (final Exception ex) {}
    }

    public static void stop(Context context) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork("WIDGET_AUTO_UPDATE");
        }
        catch (final Exception ex) {}
    }

    @Override
    public final Result doWork() {
        final PreferenceControl preferences = this.preferences;
        final Result failure = Result.failure();
        try {
            final Context appContext = getApplicationContext();
            // When refreshing is refused, for example after all widgets are removed, failure is
            // returned but the periodic job itself is not cancelled here.
            if (WidgetUpdateWorker.canRefresh(appContext, preferences)) {
                // The refresh goes to a one-off job, which holds the download helpers, with a
                // random delay.
                WidgetUpdateWorker.enqueueManualUpdate(appContext, true);
                return Result.success();
            }
        }
        catch (final Exception ex) {}
        return failure;
    }
}
