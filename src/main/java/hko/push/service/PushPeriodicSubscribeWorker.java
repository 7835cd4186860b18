package hko.push.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AlertDialogBuilder;
import unnamed.AppHelpers;
import unnamed.EmptySetHolder;
import unnamed.FcmTokenFetcher;
import unnamed.Lists;
import unnamed.NetworkRequestSpec;
import unnamed.NetworkType;
import unnamed.PeriodicRequest;
import unnamed.PeriodicRequestBuilder;
import unnamed.PushTokenManager;
import unnamed.RequestBuilder;
import unnamed.SettingsStore;
import unnamed.UniqueWorkPolicy;
import unnamed.WorkConstraints;
import unnamed.WorkManagerDatabase;

public final class PushPeriodicSubscribeWorker extends Worker {

    public static void schedulePeriodic(Context context, SettingsStore pushSettings, boolean update) {
        try {
            WorkManagerDatabase workManager;
            boolean pushEnabled;
            try {
                workManager = AppHelpers.getWorkManager(context);
                pushEnabled = false;
            }
            catch (Exception e) {
                return;
            }
            try {
                pushEnabled = AlertDialogBuilder.isPushEnabled(pushSettings);
            }
            catch (Exception e) {
            }
            // When push is off, the periodic job is cancelled rather than left running.
            if (pushEnabled) {
                // Random initial delay between 24 and 48 hours
                Random random = new SecureRandom();
                // Hours in 24..47, plus 0..59 minutes and seconds, give a delay from 24h up to
                // just under 48h, e.g. 30h 12m 5s; randomising spreads device load.
                long duration = TimeUnit.HOURS.toMillis(random.nextInt(24) + 24);
                duration += TimeUnit.MINUTES.toMillis(random.nextInt(60));
                duration += TimeUnit.SECONDS.toMillis(random.nextInt(60));
                // Repeats every 24 hours, only while a network connection is available.
                RequestBuilder builder = new PeriodicRequestBuilder(PushPeriodicSubscribeWorker.class, 24L, TimeUnit.HOURS);
                int defaultFlags = NetworkRequestSpec.defaultFlags;
                LinkedHashSet triggers = new LinkedHashSet<>();
                NetworkType networkType = NetworkType.CONNECTED;
                NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
                Set triggerSet = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptySetHolder.EMPTY;
                WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
                builder.workSpec.constraints = constraints;
                RequestBuilder delayedBuilder = (PeriodicRequestBuilder) builder.setInitialDelay(duration);
                delayedBuilder.tags.add("FCM_SUBSCRIBE");
                PeriodicRequest request = (PeriodicRequest) delayedBuilder.build();
                workManager.enqueueUniquePeriodicWork(
                        "FCM_SUBSCRIBE",
                        update ? UniqueWorkPolicy.CANCEL_AND_REENQUEUE : UniqueWorkPolicy.UPDATE,
                        request
                );
            } else {
                workManager.cancelUniqueWork("FCM_SUBSCRIBE");
            }
        }
        catch (Exception e) {
        }
    }

    public final PushTokenManager dependencies;

    public final SettingsStore pushSettings;

    public final FcmTokenFetcher idProvider;

    public PushPeriodicSubscribeWorker(
            Context context,
            WorkerParameters workerParams,
            PushTokenManager dependencies,
            FcmTokenFetcher idProvider
    ) {
        super(context, workerParams);
        this.dependencies = dependencies;
        pushSettings = dependencies.pushSettings;
        this.idProvider = idProvider;
    }

    @Override
    public final Result doWork() {
        // Defaults to failure; a periodic job is not retried, it simply runs again next period.
        Result result = new Result.Failure();
        try {
            boolean pushEnabled = false;
            try {
                pushEnabled = AlertDialogBuilder.isPushEnabled(pushSettings);
            }
            catch (Exception ignored) {
            }
            if (pushEnabled) {
                String gcm = idProvider.getFcmToken();
                if (dependencies.shouldUpdateToken(gcm)) {
                    result = Result.success();
                }
            }
        }
        catch (Exception ignored) {
        }
        return result;
    }

}
