/*
 * Job service for scheduled widget refreshes. Every startService overload enqueues work carrying a
 * widget class name and mode. onHandleWork instantiates that class reflectively and acts only for
 * an AbstractWidgetProvider in "AutoRefreshData" mode. It then uses the initialisation flag, the
 * manual-only preference and the dominant widget class to decide whether to download data and
 * whether to call accessDummyLink. The cache is flushed after every job.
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

import hko._widget.AbstractWidgetProvider;
import hko.widget.util.WidgetServiceUtils;

import java.lang.reflect.Constructor;

import org.apache.commons.lang3.StringUtils;

public class WidgetAutoUpdateService extends AbstractWidgetUpdateService {

    /**
     * Unique job id.
     */
    private static final int JOB_ID = 3000;

    /**
     * Re-enqueues using the className and mode extras of an existing intent. A missing extra
     * arrives as null, and the job then does nothing.
     */
    public static void startService(Context context, Intent intent) {
        String className = intent.getStringExtra("className");
        String mode = intent.getStringExtra("mode");
        WidgetAutoUpdateService.startService(context, className, mode);
    }

    /**
     * Targets the first dominated widget class and enqueues nothing when there is none.
     */
    public static void startService(Context context, String widgetMode) {
        String dominatedClassName = WidgetServiceUtils.getFirstDominatedWidget(context);
        if (StringUtils.isNotEmpty(dominatedClassName)) {
            WidgetAutoUpdateService.startService(context, dominatedClassName, widgetMode);
        }
    }

    public static void startService(Context context, String widgetClassName, String widgetMode) {
        Intent intent = new Intent();
        intent.putExtra("className", widgetClassName);
        intent.putExtra("mode", widgetMode);
        JobIntentService.enqueueWork(context, WidgetAutoUpdateService.class, JOB_ID, intent);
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
                    if (StringUtils.isNotEmpty(className) && StringUtils.isNotEmpty(mode)) {
                        // Needs a public no-arg constructor. Any failure is logged and leaves
                        // provider null, which the instanceof check below treats as a skip.
                        Class<?> clazz = Class.forName(className);
                        Constructor constructor = clazz.getConstructor();
                        Object object = constructor.newInstance();
                        provider = (AppWidgetProvider) object;
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }

                if (provider instanceof AbstractWidgetProvider) {
                    // mode is non-empty here because provider is set only when both extras are
                    // non-empty, so the switch never receives null.
                    switch (mode) {
                        case "AutoRefreshData": {
                            boolean requireUpdateAppWidgetData = false;
                            boolean requireAccessDummyLink = false;

                            // On the first run the service downloads and pings unconditionally,
                            // then sets the flag so later runs follow the rules below.
                            if (!prefControl.getWidgetIsInitialize()) {
                                requireUpdateAppWidgetData = true;
                                requireAccessDummyLink = true;
                                prefControl.setWidgetIsInitialize(true);
                            } else {
                                // With manual-only updates on, neither step runs. Otherwise the
                                // ping always happens, but only the run for the first dominated
                                // widget class downloads data.
                                requireUpdateAppWidgetData = !prefControl.getWidgetManuallyUpdateOnly();

                                if (requireUpdateAppWidgetData) {
                                    if (className.equals(WidgetServiceUtils.getFirstDominatedWidget(this))) {
                                        requireUpdateAppWidgetData = true;
                                    } else {
                                        requireUpdateAppWidgetData = false;
                                    }
                                    requireAccessDummyLink = true;
                                }
                            }

                            if (requireUpdateAppWidgetData) {
                                // Passing true selects the 30 s location timeout.
                                downloadWidgetData(startTimeMs, true);
                            }

                            if (requireAccessDummyLink) {
                                int interval = prefControl.getWidgetUpdateInterval();
                                accessDummyLink(className, Integer.toString(interval));
                            }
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
            // Runs even when reflection or the download fails.
            CommonLogic.flushCache();
        }
    }
}
