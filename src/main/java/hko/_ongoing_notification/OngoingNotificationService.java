/*
 * Queues instant weather updates for the ongoing notification as background work and turns their
 * periodic trigger on or off. enqueueWork queues an intent carrying the manual and
 * skip-positioning flags, but only while the ongoing notification preference is on. onHandleWork
 * checks that preference again and either stops everything or passes the intent to
 * InstantWeatherLogic.updateInstantWeather. startService shows the notification, queues an update
 * when one is needed, and then schedules the trigger: a JobScheduler job on Lollipop and later, or
 * a repeating alarm broadcast to PendingIntentReceiver before that. stopService removes the
 * notification and cancels the trigger.
 */
package hko._ongoing_notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.concurrent.TimeUnit;

import common.CommonLogic;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.receivers.PendingIntentReceiver;

public class OngoingNotificationService extends JobIntentService {
    /**
     * Both flags default to false, which is the form the periodic job uses.
     */
    public static void enqueueWork(Context context, PreferenceControl pref) {
        enqueueWork(context, pref, false, false);
    }

    public static void enqueueWork(Context context, PreferenceControl pref, boolean isManual, boolean isSkipPositioning) {
        try {
            // With the preference off, nothing is queued and the call is silent.
            if (pref.getOngoingNotificationKey()) {
                Intent work = new Intent();
                work.putExtra("bundle_is_skip_positioning", isSkipPositioning);
                work.putExtra("bundle_is_manual", isManual);
                // A fixed job ID keeps the enqueued work unique to this JobIntentService
                enqueueWork(context, OngoingNotificationService.class, 91009, work);
            }
        } catch (Exception e) {
            MyLog.e("OngoingNotifService", "", e);
        }
    }

    public static void startService(Context context, final PreferenceControl pref) {
        try {
            // If the agreement is not accepted, this returns before any notification is shown or
            // any trigger is scheduled.
            if (!CommonLogic.isAgreementAccepted(pref)) return;
            (new MyLog("OngoingNotifService", "OngoingNotificationService", "startService")).toDebugLog(context).debug("JobIntentService - startService");
            InstantWeatherLogic.notifyOngoingNotification(context);
            // Enqueue an update when one is needed
            try {
                PreferenceControl pref2 = new PreferenceControl(context);
                // The inner try lets scheduling below still run when this update check throws.
                if (InstantWeatherLogic.isUpdateNeeded(pref2)) enqueueWork(context, pref2);
            } catch (Exception e) {
                MyLog.e("OngoingNotifService", "", e);
            }
            // Scheduling happens even when no update was needed, so the periodic trigger is always
            // set up once the agreement is accepted.
            scheduleInstantWeather(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void stopService(Context context) {
        try {
            (new MyLog("OngoingNotifService", "OngoingNotificationService", "stopService")).toDebugLog(context).debug("JobIntentService - stopService");
            InstantWeatherNotificationBuilder.removeOnGoingNotification(context);
            cancelInstantWeather(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void scheduleInstantWeather(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            InstantWeatherJobService.startService(context);
        } else {
            try {
                // The current elapsed-realtime value is the first trigger time, so the first alarm
                // fires right away and then repeats.
                long diffOffset = SystemClock.elapsedRealtime();
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                if (null != alarmManager) {
                    Intent i = new Intent(context, PendingIntentReceiver.class);
                    i.setAction("hko.CalleVo.INSTANT_WEATHER");
                    // cancelInstantWeather builds an equal intent with the same action, target and
                    // request code 0, so it can match this PendingIntent.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Wake up and repeat the service every INTERVAL_IN_MINS minutes
                    alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, diffOffset, TimeUnit.MINUTES.toMillis(InstantWeatherLogic.INTERVAL_IN_MINS), pendingIntent);
                    (new MyLog("OngoingNotifService", "OngoingNotificationService", "scheduleAlarmService")).toDebugLog(context).debug("Schedule Instant Weather by Alarm Manager");
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    public static void cancelInstantWeather(Context context) {
        // The alarm cancel below runs on every version, not only below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            InstantWeatherJobService.stopService(context);
        }
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            if (null != alarmManager) {
                Intent i = new Intent(context, PendingIntentReceiver.class);
                i.setAction("hko.CalleVo.INSTANT_WEATHER");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                // This cancels the PendingIntent and removes the alarm registered with it.
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                (new MyLog("OngoingNotifService", "OngoingNotificationService", "cancelScheduleAlarmService")).toDebugLog(context).debug("Cancel Instant Weather by Alarm Manager");
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            (new MyLog("OngoingNotifService", this, "onHandleWork")).toDebugLog(this).debug("onHandleWork");
            PreferenceControl pref = new PreferenceControl(this);
            // The preference can change between queueing and running, so a disabled notification
            // also tears down the notification and its trigger here.
            if (!pref.getOngoingNotificationKey()) {
                stopService(this);
                return;
            }
            InstantWeatherLogic.updateInstantWeather(this, pref, intent);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
