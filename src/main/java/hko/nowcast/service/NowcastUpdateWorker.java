package hko.nowcast.service;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.maps.model.LatLng;

import common.location.MyLocationManager;
import common.preference.PreferenceControl;

import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import unnamed.StringUtils3;

/**
 * Worker to update device notification settings for the nowcast service.
 * Manages scheduling, unscheduling, and the execution of updates.
 */
public final class NowcastUpdateWorker extends Worker {

    // Dependencies for settings and push service interaction
    public final PreferenceControl settings;
    public final NowcastSubscriptionManager pushRegistrar;

    /**
     * Worker constructor for initializing with the context, parameters, and dependencies.
     */
    public NowcastUpdateWorker(Context context, WorkerParameters params, PreferenceControl settings, NowcastSubscriptionManager pushRegistrar) {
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
    public static void scheduleUpdate(Context context, PreferenceControl settings, boolean forceUpdate) {
        // Without a WorkManager nothing can be scheduled or cancelled, so it returns silently.
        WorkManager workManager;

        try {
            workManager = WorkManager.getInstance(context);
        } catch (Exception e1) {
            return;
        }

        // If the notification check throws, notifications count as disabled and the work is
        // cancelled.
        boolean allowNotification = false;
        try {
            allowNotification =
                NotificationManagerCompat.from(settings.getContext()).areNotificationsEnabled() &&
                settings.isRainfallNowcastNotificationOn();
        } catch (Exception ignored) {
        }
        if (allowNotification) {
            try {
                // Random initial delay.
                int initialDelay = new SecureRandom().nextInt(60 * 1000);

                // Repeats every 20 minutes once started.
                PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(
                    NowcastUpdateWorker.class,
                    20L, TimeUnit.MINUTES
                );
                // Requires a connected network; nothing else is constrained.
                Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
                builder.setConstraints(constraints);

                builder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
                builder.addTag("NOWCAST_UPDATE");

                // A forced update cancels and reenqueues the existing work; otherwise the existing
                // entry is updated under the same unique name.
                workManager.enqueueUniquePeriodicWork("NOWCAST_UPDATE",
                                    forceUpdate ? ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE
                                                           : ExistingPeriodicWorkPolicy.UPDATE,
                                    builder.build());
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
                NotificationManagerCompat.from(settings.getContext()).areNotificationsEnabled() &&
                settings.isRainfallNowcastNotificationOn();
        } catch (Exception ignored) {
        }

        // Proceed only if notifications are allowed.
        if (allowNotification) {
            try {
                String token = settings.getFCMToken();
                // Only attempt the update with a stored token.
                if (!StringUtils3.isEmpty(token)) {
                    Data inputData = getInputData();
                    // A missing value counts as false.
                    boolean isPositioningProcessed = inputData.getBoolean("IS_POSITIONING_PROCESSED", false);
                    LatLng latLng = new MyLocationManager(getApplicationContext(), settings, pushRegistrar.reader)
                        .getRainfallNowcastLocation().getGoogleLatLng();
                    pushRegistrar.updateImpl(pushRegistrar.reader.getResStrIgnoreLang("cm_nowcast_update_link"), token, latLng, 0f,
                        isPositioningProcessed ? Positioning.Api.FUSED_LOCATION_PROVIDER_API : Positioning.Api.NIL);
                }
            } catch (Exception ignored) {
            }
        }

        // Always reports success, even when skipped or failing, so the periodic schedule continues
        // without retries.
        return Result.success();
    }
}
