package hko.widget.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AppHelpers;
import unnamed.EmptySetImpl;
import unnamed.FailureResult;
import unnamed.ForecastLoader;
import unnamed.Lists;
import unnamed.NetworkRequestHolder;
import unnamed.NetworkType;
import unnamed.PeriodicRequest;
import unnamed.PeriodicWorkBuilder;
import unnamed.PeriodicWorkPolicy;
import unnamed.SettingsStore;
import unnamed.WidgetRefresher;
import unnamed.WidgetUpdater;
import unnamed.WorkBuilder;
import unnamed.WorkConstraints;
import unnamed.WorkManagerDatabase;
import unnamed.WorkResult;

/**
 * Periodic worker that refreshes widgets on the user's interval while refresh is allowed.
 */
public final class WidgetAutoUpdateWorker extends Worker
{
    public final SettingsStore preferences;
    public final WidgetRefresher widgetUpdater;

    public WidgetAutoUpdateWorker(Context context, WorkerParameters workerParams, SettingsStore preferences, WidgetRefresher widgetUpdater) {
        super(context, workerParams);
        this.preferences = preferences;
        this.widgetUpdater = widgetUpdater;
    }

    /**
     * Refreshes widgets now, then enqueues or cancels the periodic job; any exception leaves the
     * current schedule unchanged.
     */
    public static void schedule(Context context, WidgetUpdater widgetSettings, boolean replaceExisting) {
        try {
            // Interval in minutes, 30 when unset; below 15 the periodic job is cancelled, not
            // clamped.
            final int n = widgetSettings.config.prefs.getInt(30, "widget_update_interval");
            final WorkManagerDatabase workManager = AppHelpers.getWorkManager(context);
            final boolean canRefresh = WidgetUpdateWorker.canRefresh(context, widgetSettings.config);
            if (canRefresh) {
                widgetSettings.updateAllWidgets(context);
            }
            // Periodic work cannot run more often than every 15 minutes
            if (canRefresh && n >= 15) {
                final Class<WidgetAutoUpdateWorker> workerClass = WidgetAutoUpdateWorker.class;
                final TimeUnit unit = TimeUnit.MINUTES;
                final WorkBuilder builder = new PeriodicWorkBuilder(workerClass, n, unit);
                final int networkDefault = NetworkRequestHolder.DEFAULT;
                final LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
                final NetworkType networkType = NetworkType.CONNECTED;
                final NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
                final Set triggers = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(contentUriTriggers) : EmptySetImpl.INSTANCE;
                final WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
                builder.workSpec.constraints = constraints;
                builder.tags.add("WIDGET_AUTO_UPDATE");
                // replaceExisting restarts the period from now; otherwise the existing job keeps
                // its timing with updated settings.
                workManager.enqueueUniquePeriodic("WIDGET_AUTO_UPDATE", replaceExisting ? PeriodicWorkPolicy.CANCEL_AND_REENQUEUE : PeriodicWorkPolicy.UPDATE, (PeriodicRequest)builder.build());
                return;
            }
            // Reached when refresh is not allowed or the interval is under 15.
            workManager.cancelUnique("WIDGET_AUTO_UPDATE");
        }
        catch (final Exception ex) {}
    }

    @Override
    public final WorkResult doWork() {
        final SettingsStore preferences = this.preferences;
        final FailureResult failure = new FailureResult();
        try {
            final Context a = this.a;
            if (WidgetUpdateWorker.canRefresh(a, preferences)) {
                // When deferral applies, the refresh goes to a one-off job with a random delay
                // instead of running here.
                if (ForecastLoader.shouldDeferUpdate(preferences)) {
                    WidgetUpdateWorker.enqueueManualUpdate(a, true);
                }
                else {
                    this.widgetUpdater.refresh(a);
                }
                return WorkResult.success();
            }
        }
        catch (final Exception ex) {}
        // Also returned when refresh is not allowed, not only on exceptions.
        return failure;
    }
}
