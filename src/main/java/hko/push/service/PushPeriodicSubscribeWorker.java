/*
 * Keeps a daily background job that re-checks the push token while warning alarms are on.
 * schedulePeriodic enqueues or cancels the unique "FCM_SUBSCRIBE" periodic work according to the
 * stored alarm flag. Each run fetches the current token and reports success only when the token
 * manager's shouldUpdateToken returns true.
 */
package hko.push.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.FcmTokenFetcher;
import unnamed.PushTokenManager;
import unnamed.SettingsStore;

public final class PushPeriodicSubscribeWorker extends Worker {

    public static void schedulePeriodic(Context context, SettingsStore pushSettings, boolean update) {
        try {
            WorkManager workManager;
            boolean pushEnabled;
            try {
                workManager = WorkManager.getInstance(context);
                pushEnabled = false;
            }
            catch (Exception e) {
                return;
            }
            try {
                // If reading the flag throws, pushEnabled stays false and the existing job is
                // cancelled rather than scheduled.
                pushEnabled = pushSettings.isWarningAlarmStarted();
            }
            catch (Exception e) {
            }
            if (pushEnabled) {
                // Random initial delay between 24 and 48 hours
                Random random = new SecureRandom();
                // For example, draws of 5, 30 and 12 give 29 h 30 min 12 s; the possible range is
                // 24 h up to 47 h 59 min 59 s.
                long duration = TimeUnit.HOURS.toMillis(random.nextInt(24) + 24);
                duration += TimeUnit.MINUTES.toMillis(random.nextInt(60));
                duration += TimeUnit.SECONDS.toMillis(random.nextInt(60));
                // The job repeats every 24 hours and runs only while a network connection is
                // available.
                PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(PushPeriodicSubscribeWorker.class, 24L, TimeUnit.HOURS);
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                builder.setConstraints(constraints);
                builder.setInitialDelay(duration, TimeUnit.MILLISECONDS);
                builder.addTag("FCM_SUBSCRIBE");
                PeriodicWorkRequest request = builder.build();
                // When update is true, the existing work is cancelled and this request is enqueued
                // afresh; otherwise the existing work is updated with this request's settings.
                workManager.enqueueUniquePeriodicWork(
                        "FCM_SUBSCRIBE",
                        update ? ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE : ExistingPeriodicWorkPolicy.UPDATE,
                        request
                );
            } else {
                workManager.cancelUniqueWork("FCM_SUBSCRIBE");
            }
        }
        catch (Exception e) {
        }
    }

    public final PushTokenManager tokenManager;

    public final SettingsStore pushSettings;

    public final FcmTokenFetcher tokenFetcher;

    public PushPeriodicSubscribeWorker(
            Context context,
            WorkerParameters workerParams,
            PushTokenManager tokenManager,
            FcmTokenFetcher tokenFetcher
    ) {
        super(context, workerParams);
        this.tokenManager = tokenManager;
        // The settings come from the token manager's prefs, so the worker reads the same store
        // that the manager uses.
        pushSettings = tokenManager.prefs;
        this.tokenFetcher = tokenFetcher;
    }

    @Override
    public final Result doWork() {
        // The run starts as failure and has no retry branch, so disabled push, a false
        // shouldUpdateToken or any exception all report failure.
        Result result = Result.failure();
        try {
            boolean pushEnabled = false;
            try {
                pushEnabled = pushSettings.isWarningAlarmStarted();
            }
            catch (Exception ignored) {
            }
            if (pushEnabled) {
                String token = tokenFetcher.getFcmToken();
                if (tokenManager.shouldUpdateToken(token)) {
                    result = Result.success();
                }
            }
        }
        catch (Exception ignored) {
        }
        return result;
    }

}
