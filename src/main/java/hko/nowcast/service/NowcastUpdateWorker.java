package hko.nowcast.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AlertDialogBuilder;
import unnamed.AppHelpers;
import unnamed.Constraints;
import unnamed.EmptyCollections;
import unnamed.ExistingPolicy;
import unnamed.InputData;
import unnamed.Lists;
import unnamed.NetworkRequestWrapper;
import unnamed.NetworkType;
import unnamed.PeriodicWorkRequest;
import unnamed.PeriodicWorkRequestBuilder;
import unnamed.PushRegistrar;
import unnamed.Result;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import unnamed.WorkManager;
import unnamed.WorkRequestBuilder;

/**
 * Worker to update device notification settings for the nowcast service.
 * Manages scheduling, unscheduling, and the execution of updates.
 */
public final class NowcastUpdateWorker extends Worker {

    // Dependencies for settings and push service interaction
    public final SettingsStore     settings;
    public final PushRegistrar pushRegistrar;

    /**
     * Worker constructor for initializing with the context, parameters, and dependencies.
     */
    public NowcastUpdateWorker(Context context, WorkerParameters params, SettingsStore settings, PushRegistrar pushRegistrar) {
        super(context, params);

        this.settings = settings;
        this.pushRegistrar = pushRegistrar;
    }

    /**
     * Schedules the recurring update when notifications are allowed, otherwise cancels it.
     *
     * @param context     Application context.
     * @param settings    Application settings and preferences.
     * @param forceUpdate Whether to force replacing any existing updates.
     */
    public static void scheduleUpdate(Context context, SettingsStore settings, boolean forceUpdate) {
        // Without a WorkManager nothing can be scheduled or cancelled, so it returns silently.
        WorkManager workManager;

        try {
            workManager = AppHelpers.getWorkManager(context);
        } catch (Exception e1) {
            return;
        }

        // If the notification check throws, notifications count as disabled and the work is
        // cancelled.
        boolean allowNotification = false;
        try {
            allowNotification =
                AlertDialogBuilder.canNotify(settings) &&
                settings.isNotificationEnabled();
        } catch (Exception ignored) {
        }
        if (allowNotification) {
            try {
                // Random initial delay.
                int initialDelay = new SecureRandom().nextInt(60 * 1000);

                // Repeats every 20 minutes once started.
                WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(
                    NowcastUpdateWorker.class,
                    20L, TimeUnit.MINUTES
                );
                int networkRequestDefault = NetworkRequestWrapper.DEFAULT_VALUE;
                LinkedHashSet triggers = new LinkedHashSet<>();
                // network must be connected
                NetworkType networkType = NetworkType.CONNECTED;
                NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
                // Triggers are passed only on API 24 and above; the set here is always empty.
                Set triggerSet = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptyCollections.EMPTY_SET;
                // Requires a connected network; the other flags are off and -1 leaves the delays
                // unset.
                Constraints constraints = new Constraints(
                    networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet
                );
                builder.workSpec.constraints = constraints;

                WorkRequestBuilder delayedBuilder = builder.setInitialDelay(initialDelay);
                delayedBuilder.tags.add("NOWCAST_UPDATE");

                // A forced update cancels and reenqueues the existing work; otherwise the existing
                // entry is updated under the same unique name.
                workManager.enqueueUniquePeriodicWork("NOWCAST_UPDATE",
                                    forceUpdate ? ExistingPolicy.CANCEL_AND_REENQUEUE
                                                           : ExistingPolicy.UPDATE,
                                    (PeriodicWorkRequest) delayedBuilder.build());
            } catch (Exception ignored) {
            }
        } else {
            try {
                // Notifications are off: cancel the scheduled update.
                workManager.cancelUniqueWork(
                    "NOWCAST_UPDATE");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Executes the notification update work.
     * Sends the stored token with the positioning flag from the input data.
     *
     * @return Result of the worker operation.
     */
    @Override
    public final Result doWork() {
        // Rechecked at run time because notifications may have been turned off after scheduling.
        boolean allowNotification = false;
        try {
            allowNotification =
                AlertDialogBuilder.canNotify(settings) &&
                settings.isNotificationEnabled();
        } catch (Exception ignored) {
        }

        // Proceed only if notifications are allowed.
        if (allowNotification) {
            try {
                String token = settings.getToken();
                // Only attempt the update with a stored token.
                if (!StringUtils3.isEmpty(token)) {
                    InputData inputData = this.mWorkerParams.mInputData;
                    Object defaultValue =
                               Boolean.FALSE;
                    String key = "IS_POSITIONING_PROCESSED";
                    Object object =
                             inputData.values.get(key);
                    // A missing or non-Boolean value counts as false.
                    boolean isPositioningProcessed =
                        ((Boolean) (object instanceof Boolean ? object
                                                              : defaultValue))
                            .booleanValue();
                    pushRegistrar.updateSubscription(token, isPositioningProcessed);
                }
            } catch (Exception ignored) {
            }
        }

        // Always reports success, even when skipped or failing, so the periodic schedule continues
        // without retries.
        return Result.success();
    }
}
