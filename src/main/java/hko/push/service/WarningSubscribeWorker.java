/*
 * Runs the warning subscription once in the background. enqueueSubscribe queues network-bound work
 * under the unique name "WARNING_SUBSCRIBE", replacing any pending request, with exponential
 * backoff. doWork succeeds only when an FCM token is available and the subscription manager's
 * subscribe returns true.
 */
package hko.push.service;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import hko.fcm.core.FCMSubscriptionManager;

import unnamed.FcmTokenFetcher;
import unnamed.StringUtils3;

public final class WarningSubscribeWorker extends Worker {

    public static void enqueueSubscribe(Context context) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WarningSubscribeWorker.class);
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            builder.addTag("WARNING_SUBSCRIBE");
            WorkManager.getInstance(context).enqueueUniqueWork("WARNING_SUBSCRIBE", ExistingWorkPolicy.REPLACE, builder.build());
        }
        catch (Exception ignored) {
        }
    }

    public final FCMSubscriptionManager subscriptionManager;

    public final FcmTokenFetcher tokenFetcher;

    public WarningSubscribeWorker(
            Context context,
            WorkerParameters params,
            FCMSubscriptionManager subscriptionManager,
            FcmTokenFetcher tokenFetcher
    ) {
        super(context, params);
        this.subscriptionManager = subscriptionManager;
        this.tokenFetcher = tokenFetcher;
    }

    @Override
    public final Result doWork() {
        Result result = Result.failure();
        try {
            String token = tokenFetcher.getFcmToken();
            // The && short-circuits, so when the token is empty, subscribe is not called and the
            // run counts as unsuccessful.
            boolean success = StringUtils3.isNotEmpty(token) && subscriptionManager.subscribe();
            if (success) {
                result = Result.success();
            } else if (getRunAttemptCount() < 5) {
                result = Result.retry();
            }
        }
        catch (Exception ignored) {
        }
        return result;
    }

}
