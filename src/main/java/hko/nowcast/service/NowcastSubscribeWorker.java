package hko.nowcast.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.FcmTokenFetcher;
import unnamed.StringUtils3;

/**
 * Worker to register the device for nowcast service notifications.
 * Obtains the push token, then registers it with the push service.
 */
public final class NowcastSubscribeWorker extends Worker {

    // Fields for subscription and token handling
    public final NowcastSubscriptionManager subscriber;
    public final FcmTokenFetcher tokenSource;

    /**
     * Worker constructor. Initializes subscription and token provider.
     *
     * @param context   Application context.
     * @param params    Worker parameters.
     * @param subscriber Object that registers the device for push notifications.
     * @param tokenSource Provides the device's push token.
     */
    public NowcastSubscribeWorker(Context context, WorkerParameters params, NowcastSubscriptionManager subscriber, FcmTokenFetcher tokenSource) {
        super(context, params);

        this.subscriber = subscriber;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Result doWork() {
        // Returned when the attempts are used up or an exception occurs.
        Result failure = Result.failure();
        try {
            // Fetch the push token for this device.
            String fcmToken = tokenSource.getFcmToken();
            // An empty token skips registration and falls through to the retry check.
            if (StringUtils3.isNotEmpty(fcmToken)) {
                // Register device using the obtained token.
                boolean success = subscriber.postSubscription(subscriber.reader.getResStrIgnoreLang("cm_nowcast_subscribe_link"), fcmToken);
                if (success) {
                    // If registration is successful, return SUCCESS.
                    return Result.success();
                }
            }

            // Retry while fewer than five attempts have run.
            if (getRunAttemptCount() < 5) return Result.retry();
        } catch (Exception ignored) {
        }
        return failure;
    }
}
