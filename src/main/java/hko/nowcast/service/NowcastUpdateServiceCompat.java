/*
 * Chooses how the hourly nowcast update is triggered. On Lollipop and above it uses JobScheduler
 * through NowcastUpdateJobService; on older versions it uses a repeating AlarmManager broadcast to
 * PendingIntentReceiver. startService schedules only when nowcast notifications and auto
 * positioning are both on. cancelService, which stopService wraps, clears the job on Lollipop and
 * above and the alarm on every version. Every entry point logs and swallows exceptions.
 */
package hko.nowcast.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.receivers.PendingIntentReceiver;

import java.util.concurrent.TimeUnit;

public class NowcastUpdateServiceCompat {

    /**
     * 60 minutes, i.e. 3,600,000 ms, used both as the job period and as the alarm repeat interval.
     */
    public static final long INTERVAL = TimeUnit.MINUTES.toMillis(60);

    public static void scheduleService(Context context, boolean requirerReschedule){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NowcastUpdateJobService.startService(context, requirerReschedule);
        } else {
            try {
                // This is the current elapsed realtime, so the first alarm is due at once and then
                // every INTERVAL. setRepeating with an equal PendingIntent replaces any existing
                // alarm, so requirerReschedule has no separate effect on this path.
                long timeoutDuration = SystemClock.elapsedRealtime();
                AlarmManager tm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                if (tm != null) {
                    Intent tickIntent = new Intent(context, PendingIntentReceiver.class);
                    tickIntent.setAction("hko.CalleVo.NOWCAST_UPDATE");
                    // The action, receiver and request code 0 must stay identical to those in
                    // cancelService, which rebuilds this PendingIntent to find and cancel the
                    // alarm.
                    PendingIntent pitTimeout = PendingIntent.getBroadcast(context, 0, tickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    tm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeoutDuration, INTERVAL, pitTimeout);
                    MyLog myLog = new MyLog("Nowcast", NowcastUpdateServiceCompat.class.getName(), "scheduleAlarmService");
                    myLog.debug("Schedule Nowcast by Alarm Manager");
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }

    /**
     * Reads the settings through the activity's own PreferenceControl.
     */
    public static void startService(CalleVoFragmentActivity activity, boolean requirerReschedule){
        startService(activity, activity.getPrefControl(), requirerReschedule);
    }

    public static void stopService(Context context){
        try {
            MyLog myLog = new MyLog("Nowcast", NowcastUpdateServiceCompat.class.getName(), "stopService");
            myLog.debug("stopService");
            cancelService(context);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void startService(Context context, PreferenceControl prefControl, boolean requirerReschedule){
        try {
            MyLog myLog = new MyLog("Nowcast", NowcastUpdateServiceCompat.class.getName(), "startService");
            myLog.debug("startService");
            // The off and manual-positioning cases only log; they do not cancel an existing
            // schedule, which is left to stopService.
            if(!prefControl.isRainfallNowcastNotificationOn()){
                myLog.debug( "Nowcast is off");
            } else if(!prefControl.isRainfallNowcastNotiAutoPositioning()) {
                myLog.debug("Nowcast is in manual positioning.");
            } else {
                scheduleService(context, requirerReschedule);
            }

        } catch (Exception e){
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static void cancelService(Context context){
        // Only the job is version-gated. The alarm below is cancelled on every version, so any
        // matching alarm is cleared too.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NowcastUpdateJobService.stopService(context);
        }
        try {
            AlarmManager tm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            if (tm != null) {
                Intent tickIntent = new Intent(context, PendingIntentReceiver.class);
                tickIntent.setAction("hko.CalleVo.NOWCAST_UPDATE");
                PendingIntent pitTimeout = PendingIntent.getBroadcast(context, 0, tickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Both the PendingIntent itself and the alarm that holds it are cancelled.
                pitTimeout.cancel();
                tm.cancel(pitTimeout);
                MyLog myLog = new MyLog("Nowcast", NowcastUpdateServiceCompat.class.getName(), "scheduleAlarmService");
                myLog.debug("Cancel Nowcast by Alarm Manager");
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }
}
