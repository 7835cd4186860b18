package hko.push.service;

import android.content.Context;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AppHelpers;
import unnamed.BackoffMode;
import unnamed.EmptySetHolder;
import unnamed.Lists;
import unnamed.NetworkRequestSpec;
import unnamed.NetworkType;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.ProxyFactory;
import unnamed.PushTokenManager;
import unnamed.RequestBuilder;
import unnamed.RequestChecks;
import unnamed.SettingsStore;
import unnamed.StringUtils3;
import unnamed.WorkConstraints;
import unnamed.WorkData;

public final class PushSubscribeWorker extends Worker {

    /**
     * Unique name means a new subscribe request is queued under the same single name as any
     * pending one.
     */
    public static void enqueueSubscribe(Context context, String token) {
        try {
            RequestBuilder builder = new OneTimeRequestBuilder(PushSubscribeWorker.class);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("token", token);
            WorkData inputData = new WorkData(data);
            ProxyFactory.validate(inputData);
            builder.workSpec.input = inputData;
            int defaultFlags = NetworkRequestSpec.defaultFlags;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
            Set triggerSet = Build.VERSION.SDK_INT >= 24 ? Lists.toSet(triggers) : EmptySetHolder.EMPTY;
            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
            builder.workSpec.constraints = constraints;
            OneTimeRequestBuilder request = (OneTimeRequestBuilder) builder.setBackoffPolicy(BackoffMode.EXPONENTIAL);
            request.tags.add("FCM_SUBSCRIBE_ONCE");
            RequestChecks.verify(request);
            // Runs once when connected, backing off exponentially between retries.
            AppHelpers.getWorkManager(context).enqueueUniqueWork("FCM_SUBSCRIBE_ONCE", (OneTimeRequest) request.build());
        }
        catch (Exception ignored) {
        }
    }

    public final PushTokenManager dependencies;

    public final SettingsStore pushSettings;

    public PushSubscribeWorker(
            Context context,
            WorkerParameters params,
            PushTokenManager dependencies
    ) {
        super(context, params);
        this.dependencies = dependencies;
        pushSettings = dependencies.pushSettings;
    }

    @Override
    public final Result doWork() {
        Result result = new Result.Failure();
        try {
            // An empty token input falls back to the stored token.
            String token = getInputData().getString("token");
            token = StringUtils3.normalize(token);
            String gcm = StringUtils3.isEmpty(token) ? pushSettings.getGcmToken() : token;
            if (dependencies.shouldUpdateToken(gcm)) {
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
