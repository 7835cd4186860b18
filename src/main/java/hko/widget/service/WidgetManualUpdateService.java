/*
 * Job service for user-triggered widget refreshes. It enqueues work carrying a widget class name
 * and mode, then rebuilds the provider reflectively in onHandleWork. For an AbstractWidgetProvider
 * in "ManuelRefreshData" mode, it logs an analytics event, downloads widget data and pings the
 * update link. Unlike the automatic service, it ignores the initialisation flag, the manual-only
 * preference and which widget dominates.
 */
package hko.widget.service;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.CommonLogic;
import common.MyLog;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko._widget.AbstractWidgetProvider;
import hko.widget.util.WidgetServiceUtils;

import java.lang.reflect.Constructor;

import org.apache.commons.lang3.StringUtils;

public class WidgetManualUpdateService extends AbstractWidgetUpdateService {

    /**
     * Unique job id.
     */
    private static final int JOB_ID = 3001;

    public static void startService(Context context, Intent intent) {
        String className = intent.getStringExtra("className");
        String mode = intent.getStringExtra("mode");
        WidgetManualUpdateService.startService(context, className, mode);
    }

    /**
     * Uses the first dominated widget class and does nothing when there is none.
     */
    public static void startService(Context context, String widgetMode) {
        String dominatedClassName = WidgetServiceUtils.getFirstDominatedWidget(context);
        if (StringUtils.isNotEmpty(dominatedClassName)) {
            WidgetManualUpdateService.startService(context, dominatedClassName, widgetMode);
        }
    }

    public static void startService(Context context, String widgetClassName, String widgetMode) {
        Intent intent = new Intent();
        intent.putExtra("className", widgetClassName);
        intent.putExtra("mode", widgetMode);
        JobIntentService.enqueueWork(context, WidgetManualUpdateService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            long startTimeMs = SystemClock.elapsedRealtime();

            // Get class name
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String className = bundle.getString("className");
                String mode = bundle.getString("mode");

                AppWidgetProvider provider = null;
                try {
                    // Any reflective failure leaves provider null, so the mode switch below is
                    // skipped.
                    if (StringUtils.isNotEmpty(className) && StringUtils.isNotEmpty(mode)) {
                        Class<?> clazz = Class.forName(className);
                        Constructor constructor = clazz.getConstructor();
                        Object object = constructor.newInstance();
                        provider = (AppWidgetProvider) object;
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                if (provider instanceof AbstractWidgetProvider) {
                    // Reached only with a non-empty mode, and the case label must match the
                    // sender's spelling exactly.
                    switch (mode) {
                        case "ManuelRefreshData": {
                            try {
                                // Wrapped separately so an analytics failure cannot stop the
                                // refresh that follows.
                                FirebaseAnalyticsHelper.getInstance(this).logWidget(Event.Widget.MANUAL_REFRESH, prefControl);
                            } catch (Exception e) {
                                MyLog.e("MY_OB_ERROR", "", e);
                            }

                            // Passing false selects the 10 s location timeout. The interval
                            // preference is still sent as the ping mode, with "-1" mapped to
                            // "manual".
                            downloadWidgetData(startTimeMs, false);
                            accessDummyLink(className, Integer.toString(prefControl.getWidgetUpdateInterval()));

                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        } finally {
            // Flushed whatever the job's outcome.
            CommonLogic.flushCache();
        }
    }
}
