package hko.push.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AppHelpers;
import unnamed.BackoffMode;
import unnamed.EmptySetHolder;
import unnamed.FcmTokenFetcher;
import unnamed.Lists;
import unnamed.NetworkRequestSpec;
import unnamed.NetworkType;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.RequestBuilder;
import unnamed.RequestChecks;
import unnamed.StringUtils3;
import unnamed.WarningSubscriptionClient;
import unnamed.WorkConstraints;

public final class WarningSubscribeWorker extends Worker {

    /**
     * Subscribes for warnings once a network is available, retrying with exponential backoff.
     */
    public static void enqueueSubscribe(Context context) {
        try {
            RequestBuilder builder = new OneTimeRequestBuilder(WarningSubscribeWorker.class);
            int defaultFlags = NetworkRequestSpec.defaultFlags;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
            Set triggerSet = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptySetHolder.EMPTY;
            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
            builder.workSpec.constraints = constraints;
            OneTimeRequestBuilder request = (OneTimeRequestBuilder) builder.setBackoffPolicy(BackoffMode.EXPONENTIAL);
            request.tags.add("WARNING_SUBSCRIBE");
            RequestChecks.verify(request);
            AppHelpers.getWorkManager(context).enqueueUniqueWork("WARNING_SUBSCRIBE", (OneTimeRequest) request.build());
        }
        catch (Exception ignored) {
        }
    }

    public final WarningSubscriptionClient warningApi;

    public final FcmTokenFetcher topicHelper;

    public WarningSubscribeWorker(
            Context context,
            WorkerParameters params,
            WarningSubscriptionClient warningApi,
            FcmTokenFetcher topicHelper
    ) {
        super(context, params);
        this.warningApi = warningApi;
        this.topicHelper = topicHelper;
    }

    @Override
    public final Result doWork() {
        Result result = new Result.Failure();
        try {
            String fcm = topicHelper.getFcmToken();
            // An empty token fails without calling the subscription service.
            boolean success = StringUtils3.isNotEmpty(fcm) && warningApi.subscribe(fcm, null);
            if (success) {
                result = Result.success();
            } else if (getRunAttemptCount() < 5) {
                result = new Result.Retry();
            }
        }
        catch (Exception ignored) {
        }
        return result;
    }

}
