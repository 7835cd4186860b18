package hko.widget.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AlertDialogBuilder;
import unnamed.AppHelpers;
import unnamed.EmptySetImpl;
import unnamed.FailureResult;
import unnamed.InitialDelays;
import unnamed.Lists;
import unnamed.NetworkRequestHolder;
import unnamed.NetworkType;
import unnamed.OneTimeWorkBuilder;
import unnamed.SettingsStore;
import unnamed.WidgetRefresher;
import unnamed.WidgetUtils;
import unnamed.WorkConstraints;
import unnamed.WorkRequest;
import unnamed.WorkResult;

/**
 * One-off worker that refreshes all widgets while on a connected network.
 */
public final class WidgetUpdateWorker extends Worker
{
    public final SettingsStore preferences;
    public final WidgetRefresher widgetUpdater;

    public WidgetUpdateWorker(Context context, WorkerParameters workerParams, WidgetRefresher widgetUpdater) {
        super(context, workerParams);
        this.preferences = widgetUpdater.settingsStore;
        this.widgetUpdater = widgetUpdater;
    }

    /**
     * True only when updates are allowed and at least one widget exists; any exception counts as
     * false.
     */
    public static boolean canRefresh(Context context, SettingsStore settingsStore) {
        try {
            if (AlertDialogBuilder.isUpdateAllowed(settingsStore) && WidgetUtils.hasAnyWidget(context)) {
                return true;
            }
        }
        catch (final Exception ex) {}
        return false;
    }

    /**
     * Unique name "WIDGET_MANUAL_UPDATE" lets the work manager resolve a pending duplicate instead
     * of queuing both.
     */
    public static void enqueueManualUpdate(Context context, boolean waitRandomTime) {
        try {
            OneTimeWorkBuilder builder = new OneTimeWorkBuilder(WidgetUpdateWorker.class);
            final int networkDefault = NetworkRequestHolder.DEFAULT;
            final LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            final NetworkType networkType = NetworkType.CONNECTED;
            final NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
            final Set triggers = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(contentUriTriggers) : EmptySetImpl.INSTANCE;
            final WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
            builder.workSpec.constraints = constraints;
            builder.tags.add("WIDGET_MANUAL_UPDATE");
            if (waitRandomTime) {
                // Spread the update over up to one minute
                builder = (OneTimeWorkBuilder)builder.withInitialDelay(new SecureRandom().nextInt(60000));
            }
            else {
                // Immediate updates run without delay.
                InitialDelays.reset(builder);
            }
            AppHelpers.getWorkManager(context).enqueueUnique("WIDGET_MANUAL_UPDATE", (WorkRequest)builder.build());
        }
        catch (final Exception ex) {}
    }

    /**
     * If the job is stopped mid-refresh, clear the refreshing flag and redraw so widgets do not
     * stay in a refreshing state.
     */
    @Override
    public final void onStopped() {
        final SettingsStore preferences = this.preferences;
        try {
            final Context a = this.a;
            if (canRefresh(a, preferences)) {
                preferences.prefs.putBoolean("widget_is_refreshing", false);
                this.widgetUpdater.widgetUpdater.updateAllWidgets(a);
            }
        }
        catch (final Exception ex) {}
    }

    @Override
    public final WorkResult doWork() {
        final FailureResult failure = new FailureResult();
        try {
            final Context a = this.a;
            if (canRefresh(a, this.preferences)) {
                this.widgetUpdater.refresh(a);
                return WorkResult.success();
            }
        }
        catch (final Exception ex) {}
        return failure;
    }
}
