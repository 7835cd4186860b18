/*
 * Keeps the app's home-screen widgets in step with settings. It finds which widget classes have
 * placed instances, starts or stops the update workers, and redraws widgets by building each
 * provider through reflection. WIDGET_NAME_LIST is the shared source throughout: its entries serve
 * both as component class names and as Class.forName targets, and their positions fix the alarm
 * request codes. onNeedStart is the main entry; it first clears the alarms, then picks workers by
 * the update interval, and ends by handing off to WidgetUpdateDateTimeService. Most methods catch
 * and drop exceptions, so callers get no failure signal.
 */
package hko.widget.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CommonLogic;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko._widget.AbstractWidgetProvider;
import hko._widget.WidgetContextWrapper;
import hko.receivers.PendingIntentReceiver;
import hko.widget.service.WidgetAutoUpdateWorker;
import hko.widget.service.WidgetUpdateDateTimeService;
import hko.widget.service.WidgetUpdateWorker;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public final class WidgetServiceUtils {
    public static final boolean DEBUG = false;
    public static final String TAG = "WidgetService";

    public static final int DELAY_FOR_WIDGET_SETTING_UPDATE=400;


    public static final String MODE_CHANGE_FORECAST_INFO = "ChangeForecastInfo";
    public static final String MODE_MANUAL_REFRESH_DATA = "ManualRefreshData";
    public static final String EXTRA_CLASS_NAME = "className";
    public static final String EXTRA_MODE = "mode";
    public static final String BUNDLE_IS_AUTO = "isAuto";
    public static final String BUNDLE_IS_REFRESH = "isRefresh";
    @Nullable
    public static String getFirstDominatedWidget(@NonNull Context context) {
        try {
            AppWidgetManager appWidgetManager=AppWidgetManager.getInstance(context);
            for(int i=0;i<CommonLogic.WIDGET_NAME_LIST.length;i++) {
                int[] awIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CommonLogic.WIDGET_NAME_LIST[i]));
                if(awIds.length>0) {
                    return CommonLogic.WIDGET_NAME_LIST[i];
                }
            }
        }
        catch(Exception e) {}
        return null;
    }

    public static boolean isWidgetExist(Context context) {
        return getFirstDominatedWidget(context)!=null;
    }

    public static void onNeedStart(CalleVoFragmentActivity context, boolean isAutoUpdate) {
        onNeedStart(context,context.getPrefControl(),isAutoUpdate);
    }

    /**
     * A negative interval turns off scheduled updates: both workers stop and widgets are only
     * redrawn. Otherwise the auto worker is started, and the redraw is skipped when isAutoUpdate
     * is true. When no widget is placed, both workers stop. Date-time updating is handed to
     * WidgetUpdateDateTimeService in all three cases.
     */
    public static void onNeedStart(Context context, PreferenceControl pref,boolean isAutoUpdate) {
        try {
            // Cleared before any branch, so every path leaves no per-widget alarm behind.
            WidgetServiceUtils.removeAllAlarms(context);
            if(WidgetServiceUtils.isWidgetExist(context)) {
                if(pref.getWidgetUpdateInterval() < 0) {
                    WidgetAutoUpdateWorker.stop(context);
                    WidgetUpdateWorker.stop(context);
                    refreshWidgetUI(context);
                }
                else {
                    WidgetAutoUpdateWorker.start(context, pref, isAutoUpdate);
                    if(!isAutoUpdate) {
                        refreshWidgetUI(context);
                    }
                }
            }
            else {
                WidgetAutoUpdateWorker.stop(context);
                WidgetUpdateWorker.stop(context);
            }
            WidgetUpdateDateTimeService.onNeedStart(context);
        }
        //Suppress the error
        catch(Exception e) {
        }
    }

    /**
     * Records the refreshing flag in preferences, then runs the same redraw pass as the
     * one-argument overload.
     */
    public static void refreshWidgetUI(@NonNull Context context, @NonNull PreferenceControl pref, boolean isRefreshing) {
        try {
            pref.setWidgetIsRefreshing(isRefreshing);
            //Try to refresh the widget for all dominated widget.
            refreshWidgetUI(context);
        }
        catch(Exception e) {}
    }

    /**
     * Builds a throwaway provider for each class that has placed widgets, through its public
     * no-argument constructor, and asks it to redraw those ids. Each class has its own try, so a
     * class that fails to load, construct or cast is skipped and the rest still redraw.
     */
    public static void refreshWidgetUI(Context context) {
        try {
            AppWidgetManager awm=AppWidgetManager.getInstance(context);
            WidgetContextWrapper ctx=new WidgetContextWrapper(context,awm);
            for(int i=0;i<CommonLogic.WIDGET_NAME_LIST.length;i++) {
                try {
                    int[] awIds = awm.getAppWidgetIds(new ComponentName(context, CommonLogic.WIDGET_NAME_LIST[i]));
                    if(awIds.length>0) {
                        Class clazz=Class.forName(CommonLogic.WIDGET_NAME_LIST[i]);
                        Constructor constr=clazz.getConstructor();
                        AbstractWidgetProvider awp=(AbstractWidgetProvider)constr.newInstance();
                        awp.refreshUI(ctx, awIds);
                    }
                }
                catch(Exception e) {}
            }
        }
        catch(Exception e) {}
    }

    /**
     * Each widget has two request codes, one for info updates and one for date-time updates. A
     * PendingIntent matches on request code plus the intent's action and component, so both are
     * rebuilt with the same receiver and action to reach the scheduled alarms; cancelling both the
     * PendingIntent and the alarm clears each one.
     */
    public static void removeAllAlarms(Context context) {
        AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        if(am == null) {
            return;
        }
        for(String widgetName:CommonLogic.WIDGET_NAME_LIST) {
            int updateInfoCode=WidgetServiceUtils.getWidgetUpdateInfoCode(widgetName);
            int updateDateTimeCode=WidgetServiceUtils.getWidgetUpdateDateTimeCode(widgetName);
            Intent intent=new Intent(context, PendingIntentReceiver.class);
            intent.setAction("hko.CalleVo.WIDGET_ACTION");
            PendingIntent pendingIntent=PendingIntent.getBroadcast(context, updateInfoCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.cancel();
            am.cancel(pendingIntent);
            pendingIntent=PendingIntent.getBroadcast(context, updateDateTimeCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            pendingIntent.cancel();
            am.cancel(pendingIntent);
        }

    }

    public static void updateWidgetTime(Context context) {
        try {
            AppWidgetManager awm=AppWidgetManager.getInstance(context);
            WidgetContextWrapper ctx=new WidgetContextWrapper(context,awm);

            // Uses the separate list of widgets whose time is updated by hand, not
            // WIDGET_NAME_LIST, and asks each provider to update date and time asynchronously.
            for(String widgetName:CommonLogic.WIDGET_NAME_MANUAL_UPDATE_TIME_LIST) {
                try {
                    int[] awIds=awm.getAppWidgetIds(new ComponentName(context,widgetName));
                    if(awIds.length>0) {
                        Class clazz=Class.forName(widgetName);
                        Constructor cons=clazz.getConstructor();
                        AbstractWidgetProvider awp=(AbstractWidgetProvider)cons.newInstance();
                        awp.performAsyncDateTimeUpdate(ctx,awIds);
                    }
                }
                catch(Exception e) {}
            }
        }
        catch(Exception e) {}
    }

    /**
     * Codes are negative and interleaved by list index: info gets -(2i+2), date-time -(2i+1).
     * Index 0 gives -2 and -1, index 3 gives -8 and -7, so no two widgets share a code. A name not
     * in the list has index -1 and gives 0 here.
     */
    public static int getWidgetUpdateInfoCode(String widgetName) {
        int index=(Arrays.asList(CommonLogic.WIDGET_NAME_LIST).indexOf(widgetName)*2)+2;
        return index*(-1);
    }

    /**
     * A name not in the list has index -1, so this returns 1.
     */
    public static int getWidgetUpdateDateTimeCode(String widgetName) {
        int index=Arrays.asList(CommonLogic.WIDGET_NAME_LIST).indexOf(widgetName)*2+1;
        return index*(-1);
    }
}
