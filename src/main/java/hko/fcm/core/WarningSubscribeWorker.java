/*
 * Schedules this worker as unique work named and tagged WARNING_SUBSCRIBE. When run, it asks the
 * injected SubscribeChecker to subscribe and maps the answer to the worker's result. The
 * constructor takes a third argument, so instances must come from a worker factory that supplies
 * the checker.
 */
package hko.fcm.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.c_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import push.SubscribeChecker;

import ol.p_2;

import worker.WorkRequestConfig;

import y1.d_2;
import y1.l_2;
import y1.r_2;

import z1.a0_2;

public final class WarningSubscribeWorker extends Worker {

    public final SubscribeChecker checker;

    public WarningSubscribeWorker(@NonNull Context context,
                                  @NonNull WorkerParameters params,
                                  @NonNull SubscribeChecker checker) {
        super(context, params);
        this.checker = checker;
    }

    public static void schedule(Context context) {
        r_2.a_2 request = new l_2.a_2(WarningSubscribeWorker.class);

        LinkedHashSet set = new LinkedHashSet<>();
        Set triggers = Build.VERSION.SDK_INT >= 24 ? ol.l_2.o0(set) : p_2.b;
        y1.b_2 constraints = new y1.b_2(2, false, false, false, false, -1L, -1L, triggers);
        request.c.j = constraints;

        l_2.a_2 time = (l_2.a_2) request.e(TimeUnit.HOURS);
        time.d.add("WARNING_SUBSCRIBE");
        WorkRequestConfig.apply(time);
        // REPLACE means a new schedule call discards any pending request of the same name, so only
        // the latest one runs.
        a0_2.f(context)
                .b("WARNING_SUBSCRIBE", d_2.REPLACE, (l_2) time.b());
    }

    @Override
    @NonNull
    public final c_2.a_2 g() {
        // The result starts as one outcome and switches to a second when subscribe() returns true.
        // It switches to a third when subscribe() returns false while c.e is below 1, for example
        // 0. If subscribe() throws, the starting outcome is returned.
        c_2.a_2 result = new c_2.a_2.a_3();
        try {
            if (checker.subscribe()) {
                result = new c_2.a_2.c_3();
            } else if (c.e < 1) {
                result = new c_2.a_2.b_2();
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
