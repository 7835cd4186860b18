/*
 * Schedules subscription work in two forms and reports each run's outcome. The periodic form runs
 * every 24 hours under "FCM_SUBSCRIBE", only when AppUtils.shouldSubscribe allows. The one-time
 * form uses "FCM_SUBSCRIBE_ONCE" and also writes that name into its input data. When run, g()
 * reads that input tag to tell a one-time run from a periodic one. A run counts as success only
 * when both checker.subscribe() and featureGate.check() pass. Scheduling errors are swallowed, so
 * a failed schedule leaves no trace.
 */
package hko.fcm.service;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.c_2;

import common.AppUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import push.SubscribeChecker;

import ol.p_2;

import settings.SettingsManager;

import feature.FeatureGate;

import worker.WorkRequestConfig;

import y1.d_2;
import y1.l_2;
import y1.n_2;
import y1.r_2;

import util.StringUtils;

import z1.a0_2;

public final class FCMSubscribeWorker extends Worker {

    public final SubscribeChecker checker;
    public final FeatureGate featureGate;

    public FCMSubscribeWorker(@NonNull Context context,
                              @NonNull WorkerParameters params,
                              @NonNull SubscribeChecker checker,
                              @NonNull FeatureGate featureGate) {
        super(context, params);
        this.checker = checker;
        this.featureGate = featureGate;
    }

    public static void schedulePeriodic(Context context, SettingsManager settings) {
        try {
            // When subscribing is not allowed, nothing is scheduled, and existing periodic work is
            // left untouched here.
            if (AppUtils.shouldSubscribe(settings)) {
                n_2.a_2 request = new n_2.a_2(FCMSubscribeWorker.class, 24, TimeUnit.HOURS);

                LinkedHashSet set = new LinkedHashSet<>();
                Set triggers = Build.VERSION.SDK_INT >= 24 ? ol.l_2.o0(set) : p_2.b;
                y1.b_2 constraints = new y1.b_2(2, false, false, false, false, -1L, -1L, triggers);
                request.c.j = constraints;

                n_2.a_2 time = (n_2.a_2) request.f(24, TimeUnit.HOURS);
                time.d.add("FCM_SUBSCRIBE");
                time.b();
                a0_2 workManager = a0_2.f(context);
                n_2 periodicRequest = (n_2) request.b();
                c8.a_2.k(workManager, "FCM_SUBSCRIBE", periodicRequest);
            }
        } catch (Exception ignore) {
        }
    }

    public static void scheduleOneTime(Context context, boolean random) {
        try {
            l_2.a_2 request = new l_2.a_2(FCMSubscribeWorker.class);
            HashMap map = new HashMap<>();
            // This "tag" entry is how g() recognises a one-time run. The periodic request carries
            // no such data, so its tag reads as empty.
            map.put("tag", "FCM_SUBSCRIBE_ONCE");
            androidx.work.b_2 data = new androidx.work.b_2(map);
            androidx.work.b_2.j(data);
            request.c.e = data;

            LinkedHashSet set = new LinkedHashSet<>();
            Set triggers = Build.VERSION.SDK_INT >= 24 ? ol.l_2.o0(set) : p_2.b;
            y1.b_2 constraints = new y1.b_2(2, false, false, false, false, -1L, -1L, triggers);
            request.c.j = constraints;

            l_2.a_2 time = (l_2.a_2) request.e(TimeUnit.HOURS);
            time.d.add("FCM_SUBSCRIBE_ONCE");
            // With random set, the start is delayed 0 to 14,999 ms, since nextInt's bound is
            // exclusive (for example 7,342 ms). Otherwise the request gets WorkRequestConfig's
            // settings.
            if (random) {
                SecureRandom rand = new SecureRandom();
                time.f(rand.nextInt(15000), TimeUnit.MILLISECONDS);
            } else {
                WorkRequestConfig.apply(time);
            }
            // REPLACE drops any pending one-time request of the same name in favour of this one.
            a0_2.f(context)
                    .b("FCM_SUBSCRIBE_ONCE", d_2.REPLACE, (l_2) time.b());
        } catch (Exception ignored) {
        }
    }

    @Override
    @NonNull
    public final c_2.a_2 g() {
        WorkerParameters params = c;
        c_2.a_2 result = new c_2.a_2.a_3();
        boolean shouldStop = false;
        // Read in its own try, so unreadable input data leaves shouldStop false and the run is
        // treated as periodic.
        try {
            androidx.work.b_2 data = params.b;
            String oneTimeTag = StringUtils.nullToEmpty(data.i("tag"));
            shouldStop = "FCM_SUBSCRIBE_ONCE".contentEquals(oneTimeTag);
        } catch (Exception ignore) {
        }

        try {
            // The non-short-circuit & calls featureGate.check() even when subscribe() returns
            // false. Success needs both to be true: false & true falls through.
            if (checker.subscribe() & featureGate.check()) {
                result = new c_2.a_2.c_3();
            } else if (shouldStop && params.e < 1) {
                result = new c_2.a_2.b_2();
            }
        } catch (Exception ignore) {
        }
        return result;
    }
}
