package hko.nowcast.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.FailureResult;
import unnamed.FcmTokenFetcher;
import unnamed.PushRegistrar;
import unnamed.RetryResult;
import unnamed.Result;
import unnamed.StringUtils3;

/**
 * Worker to register the device for nowcast service notifications.
 * Obtains the push token, then registers it with the push service.
 */
public final class NowcastSubscribeWorker extends Worker {

    // Fields for subscription and token handling
    public final PushRegistrar   subscriber;
    public final FcmTokenFetcher tokenSource;

    /**
     * Worker constructor. Initializes subscription and token provider.
     *
     * @param context   Application context.
     * @param params    Worker parameters.
     * @param subscriber Object that registers the device for push notifications.
     * @param tokenSource Provides the device's push token.
     */
    public NowcastSubscribeWorker(Context context, WorkerParameters params, PushRegistrar subscriber, FcmTokenFetcher tokenSource) {
        super(context, params);

        this.subscriber = subscriber;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Result doWork() {
        // Returned when the attempts are used up or an exception occurs.
        FailureResult failure = new FailureResult();
        try {
            // Fetch the push token for this device.
            String fcmToken = tokenSource.getFcmToken();
            // An empty token skips registration and falls through to the retry check.
            if (StringUtils3.isNotEmpty(fcmToken)) {
                // Register device using the obtained token.
                boolean success = subscriber.register(fcmToken, null);
                if (success) {
                    // If registration is successful, return SUCCESS.
                    return Result.success();
                }
            }

            // Retry while fewer than five attempts have run.
            if (this.mWorkerParams.mRunAttemptCount < 5) return new RetryResult();
        } catch (Exception ignored) {
        }
        return failure;
    }
}
