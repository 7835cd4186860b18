/*
 * Queues and runs a one-shot push-token subscription. enqueueSubscribe queues a single
 * network-bound run under the unique name "FCM_SUBSCRIBE_ONCE", replacing any pending one, and
 * passes the token as input data. doWork uses that token, or the stored GCM token when it
 * normalizes to empty, and hands it to shouldUpdateToken. A false answer is retried with
 * exponential backoff, up to a limit of attempts.
 */
package hko.push.service;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.PushTokenManager;
import unnamed.SettingsStore;
import unnamed.StringUtils3;

public final class PushSubscribeWorker extends Worker {

    public static void enqueueSubscribe(Context context, String token) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PushSubscribeWorker.class);
            Data inputData = new Data.Builder().putString("token", token).build();
            builder.setInputData(inputData);
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            builder.addTag("FCM_SUBSCRIBE_ONCE");
            // With REPLACE, a request for a newer token supersedes an older pending one.
            WorkManager.getInstance(context).enqueueUniqueWork("FCM_SUBSCRIBE_ONCE", ExistingWorkPolicy.REPLACE, builder.build());
        }
        catch (Exception ignored) {
        }
    }

    public final PushTokenManager tokenManager;

    public final SettingsStore pushSettings;

    public PushSubscribeWorker(
            Context context,
            WorkerParameters params,
            PushTokenManager tokenManager
    ) {
        super(context, params);
        this.tokenManager = tokenManager;
        pushSettings = tokenManager.prefs;
    }

    @Override
    public final Result doWork() {
        Result result = Result.failure();
        try {
            String token = getInputData().getString("token");
            token = StringUtils3.normalize(token);
            String pushToken = StringUtils3.isEmpty(token) ? pushSettings.getGcmToken() : token;
            if (tokenManager.shouldUpdateToken(pushToken)) {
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
