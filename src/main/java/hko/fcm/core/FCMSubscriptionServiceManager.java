package hko.fcm.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import common.CommonLogic;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.fcm.service.FCMSubscriptionJobService;
import hko.nowcast.service.NowcastSubscriptionManager;
import hko.receivers.PendingIntentReceiver;

import java.util.concurrent.TimeUnit;

/**
 * Starts and stops a daily FCM subscription refresh. On Lollipop and later it delegates to
 * FCMSubscriptionJobService; on older versions it sets a repeating ELAPSED_REALTIME_WAKEUP alarm
 * that broadcasts a fixed action to PendingIntentReceiver. startService schedules only once the
 * user agreement is accepted, and stopService cancels both the job and any alarm. subscribeAll
 * runs the FCM and nowcast subscription managers directly.
 */
public class FCMSubscriptionServiceManager {

    public static String TAG = "FCMSubscription";
    /**
     * One day, 86,400,000 ms; used only as the alarm repeat interval.
     */
    public static long INTERVAL = TimeUnit.DAYS.toMillis(1);

    public static void scheduleSubscription(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FCMSubscriptionJobService.startService(context);
        } else {
            try {
                // The first trigger is the current elapsed time, so the alarm fires at once and
                // then daily.
                long firstTriggerTime = SystemClock.elapsedRealtime();
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarm != null) {
                    Intent myStartServiceIntent = new Intent(context, PendingIntentReceiver.class);
                    myStartServiceIntent.setAction("hko.CalleVo.FCM_SUBSCRIPTION");
                    // Request code 0, the same action and FLAG_UPDATE_CURRENT make rescheduling
                    // reuse one PendingIntent, so repeated calls replace the alarm rather than
                    // adding another.
                    PendingIntent pendingBroadcastIntent = PendingIntent.getBroadcast(context, 0, myStartServiceIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTriggerTime, INTERVAL, pendingBroadcastIntent);
                    new MyLog(TAG, FCMSubscriptionServiceManager.class.getSimpleName(), "scheduleAlarmService")
                            .toDebugLog(context).debug("Schedule by Alarm Manager");
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    public static void cancelSubscription(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            FCMSubscriptionJobService.stopService(context);
        }
        //cancel past alarm service
        try {
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (null != alarm) {
                // The intent must match the scheduled one in component, action and request code
                // for the alarm to be found and cancelled.
                Intent myStartServiceIntent = new Intent(context, PendingIntentReceiver.class);
                myStartServiceIntent.setAction("hko.CalleVo.FCM_SUBSCRIPTION");
                PendingIntent pendingBroadcastIntent = PendingIntent.getBroadcast(context, 0, myStartServiceIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                pendingBroadcastIntent.cancel();
                alarm.cancel(pendingBroadcastIntent);
                new MyLog(TAG, FCMSubscriptionServiceManager.class.getSimpleName(), "cancelScheduleAlarmService")
                        .toDebugLog(context).debug("Cancel by Alarm Manager");
            }
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    public static boolean subscribeAll(Context context) {
        boolean fcmSubscribed = new FCMSubscriptionManager(context).subscribe();
        boolean nowcastSubscribed = new NowcastSubscriptionManager(context).subscribe();
        // Non-short-circuit & runs the nowcast subscription even when FCM fails; the result is
        // true only if both succeed.
        return fcmSubscribed & nowcastSubscribed;
    }

    public static void startService(Context context, PreferenceControl prefControl) {
        // Failures are logged and swallowed, so callers get no sign that scheduling failed.
        try {
            if (CommonLogic.isAgreementAccepted(prefControl)) {
                new MyLog(TAG, FCMSubscriptionServiceManager.class.getSimpleName(), "startService")
                        .toDebugLog(context).debug("startService");
                scheduleSubscription(context);
            }
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    public static void stopService(Context context) {
        try {
            new MyLog(TAG, FCMSubscriptionServiceManager.class.getSimpleName(), "stopService")
                    .toDebugLog(context).debug("stopService");
            cancelSubscription(context);
        } catch (Exception ex) {
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }
}
