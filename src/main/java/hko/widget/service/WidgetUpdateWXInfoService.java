/*
 * Job service that only asks a widget provider to refresh its widgets' UI, with no location lookup
 * or data download. onHandleWork instantiates the provider class named in the intent and collects
 * every widget id bound to it through AppWidgetManager. It then passes those ids to the provider's
 * refreshUI along with a WidgetContextWrapper.
 */
package hko.widget.service;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.CommonLogic;
import common.MyLog;

import hko._widget.AbstractWidgetProvider;
import hko._widget.WidgetContextWrapper;

import java.lang.reflect.Constructor;

import org.apache.commons.lang3.StringUtils;

/**
 * Extends JobIntentService directly, so none of the helpers that AbstractWidgetUpdateService
 * creates exist here.
 */
public class WidgetUpdateWXInfoService extends JobIntentService {

    /**
     * Unique job id.
     */
    private static final int JOB_ID = 3003;

    /**
     * Copies className and mode from an existing intent. Missing extras become null, and the job
     * then does nothing.
     */
    public static void startService(Context context, Intent intent) {
        String className = intent.getStringExtra("className");
        String mode = intent.getStringExtra("mode");
        WidgetUpdateWXInfoService.startService(context, className, mode);
    }

    public static void startService(Context context, String widgetClassName, String widgetMode) {
        Intent intent = new Intent();
        intent.putExtra("className", widgetClassName);
        intent.putExtra("mode", widgetMode);
        JobIntentService.enqueueWork(context, WidgetUpdateWXInfoService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {

            // Get class name
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String className = bundle.getString("className");
                String mode = bundle.getString("mode");

                AppWidgetProvider provider = null;
                // mode must be non-empty even though it is not used afterwards. Reflection, cast
                // and refresh errors all fall to the outer catch.
                if (StringUtils.isNotEmpty(className) && StringUtils.isNotEmpty(mode)) {
                    Class<?> clazz = Class.forName(className);
                    Constructor constructor = clazz.getConstructor();
                    Object object = constructor.newInstance();
                    provider = (AppWidgetProvider) object;

                    // Built from the instance's runtime class, which is the named class, so only
                    // that provider's widgets are refreshed.
                    ComponentName componentName = new ComponentName(this, provider.getClass());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    // When none of this provider's widgets are placed, the array is empty and
                    // refreshUI receives no ids.
                    int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);

                    // A class that is an AppWidgetProvider but not an AbstractWidgetProvider
                    // throws ClassCastException here, and the outer catch logs it.
                    AbstractWidgetProvider customProvider = (AbstractWidgetProvider) provider;
                    customProvider.refreshUI(new WidgetContextWrapper(this, appWidgetManager), widgetIds);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        } finally {
            // Always flushed, even after a failure.
            CommonLogic.flushCache();
        }
    }
}
