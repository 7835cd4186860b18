package hko.widget.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import common.CommonLogic;

import hko.receivers.PendingIntentReceiver;
import hko.widget.util.WidgetServiceUtils;

import java.util.Calendar;

/**
 * Redraws the date and time of the widgets in CommonLogic.WIDGET_NAME_MANUAL_UPDATE_TIME_LIST. The
 * queueing of the work is androidx JobIntentService's; the job id must differ from the other widget
 * services.
 */
public final class WidgetUpdateDateTimeService extends JobIntentService {

    /**
     * Unique job id.
     */
    private static final int JOB_ID = 3002;

    public static void startService(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, WidgetUpdateDateTimeService.class, JOB_ID, intent);
    }

    public static void onNeedStart(Context context) {
        updateDateTimeAlarmManager(context);
    }

    /**
     * Sets, for each placed widget class of the manual date-time list, an alarm at every minute
     * with the request code that WidgetServiceUtils.removeAllAlarms cancels.
     */
    public static void updateDateTimeAlarmManager(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            AppWidgetManager awm = AppWidgetManager.getInstance(context);
            for (String widgetName : CommonLogic.WIDGET_NAME_MANUAL_UPDATE_TIME_LIST) {
                if (awm.getAppWidgetIds(new ComponentName(context, widgetName)).length > 0) {
                    Intent intent = new Intent(context, PendingIntentReceiver.class);
                    intent.setAction("hko.CalleVo.WIDGET_ACTION");
                    intent.putExtra("className", widgetName);
                    intent.putExtra("mode", "UpdateDateTime");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, WidgetServiceUtils.getWidgetUpdateDateTimeCode(widgetName),
                            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // First run at the start of the next minute.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    calendar.add(Calendar.MINUTE, 1);
                    am.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), 60000L, pendingIntent);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        WidgetServiceUtils.updateWidgetTime(this);
    }
}
