/*
 * Background worker that redraws the app's widgets through WidgetServiceUtils.refreshWidgetUI,
 * using an injected PreferenceControl. preRefresh builds the one-time request: a random start
 * delay, input flags isAuto and isRefresh, and the WIDGET_UPDATE tag. doWork reads isRefresh back
 * and passes it on. onStopped runs the same refresh with isRefresh false.
 */
package hko.widget.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.preference.PreferenceControl;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import hko.widget.util.WidgetServiceUtils;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

@HiltWorker
public final class WidgetRefreshUIWorker extends Worker {

    public final PreferenceControl preferenceControl;

    @AssistedInject
    public WidgetRefreshUIWorker(@Assisted @NonNull Context context,
                                 @Assisted @NonNull WorkerParameters workerParams,
                                 PreferenceControl preferenceControl) {
        super(context, workerParams);
        this.preferenceControl = preferenceControl;
    }

    public static OneTimeWorkRequest preRefresh(boolean isAuto, int delayMs) {
        // Stays 0 if nextInt throws, for example when delayMs is zero or negative, so the work
        // then starts at once.
        int workDelay = 0;
        try {
            // The delay falls in [0, delayMs). For example, delayMs 60000 gives a delay from 0 to
            // 59999 ms.
            workDelay = new SecureRandom().nextInt(delayMs);
        } catch (Exception ignore) {
        }
        return new OneTimeWorkRequest.Builder(WidgetRefreshUIWorker.class)
                .setInputData(new Data.Builder()
                        .putBoolean("isAuto", isAuto)
                        .putBoolean("isRefresh", true).build())
                .setInitialDelay(workDelay, TimeUnit.MILLISECONDS)
                .addTag("WIDGET_UPDATE")
                .build();

    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Context context = getApplicationContext();
            // Defaults to false when the key is absent. Requests built by preRefresh always set it
            // to true.
            boolean isRefresh = getInputData().getBoolean("isRefresh", false);
            WidgetServiceUtils.refreshWidgetUI(context, preferenceControl, isRefresh);
        } catch (Exception ignore) {
        }
        // Success is returned even when the refresh threw, so WorkManager marks the work done and
        // does not retry it.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        try {
            Context context = getApplicationContext();
            // Ignores the input data and always passes false, whatever flag the stopped request
            // carried.
            WidgetServiceUtils.refreshWidgetUI(context, preferenceControl, false);
        } catch (Exception ignore) {
        }
    }
}
