/*
 * Keeps the periodic rainfall nowcast check scheduled and starts each run of it. When the polling
 * trigger broadcast arrives, it holds the CPU awake and starts RainfallNowcastPollingService in
 * "service" mode. A Wi-Fi connection, boot completion, or the replacement of package
 * "hko.CalleVo_v1_0" each re-arm the alarm, but only while "rainfall_nowcast.service_started" is
 * true in the private "calleVo_v1.0" preferences. The alarm wakes the device and broadcasts the
 * trigger action 30 seconds later, then again every "rainfall_nowcast.check_interval" minutes.
 */
package hko._rainfall_nowcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

public class RainfallNowcastPollingBCReceiver extends BroadcastReceiver {

    /**
     * Loaded fresh in each branch that needs it, so no value is carried from one broadcast to the
     * next.
     */
    private SharedPreferences prefs;
    /**
     * Fallback check interval in minutes when no interval is stored; 10 becomes 10 * 60 * 1000 =
     * 600000 ms in setRepeating.
     */
    private static final int interval = 10; // in mins
    /**
     * Delay before the first alarm after re-arming, so the first check runs 30 s after the event.
     */
    private static final int first_interval = 30000; // in millisecs

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("hko.CalleVo.rainfall_nowcast_polling_trigger")) {
            // The lock is taken before startService so the CPU stays awake between this broadcast
            // ending and the service starting; the service releases it once its work is done.
            RainfallNowcastPollingService.AcquireWakeLock(context);

            Intent service_intent = new Intent(context, RainfallNowcastPollingService.class);
            service_intent.putExtra("mode", "service");
            context.startService(service_intent);
        }else if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
            // Wi-Fi state changes also report disconnects, so only a connected state re-arms the
            // alarm.
            NetworkInfo state = (NetworkInfo)intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (state.isConnected()) {
                prefs = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
                if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
                    long alarm_time = SystemClock.elapsedRealtime() + first_interval;

                    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                    // Request code 0 plus an equal trigger intent give the same PendingIntent each
                    // time, so setRepeating replaces any alarm already set rather than adding a
                    // second one.
                    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("rainfall_nowcast.check_interval", interval) * 60 * 1000, pi);
                }
            }
        }else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            prefs = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
            if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
                long alarm_time = SystemClock.elapsedRealtime() + first_interval;

                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("rainfall_nowcast.check_interval", interval) * 60 * 1000, pi);
            }
        }else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
            // Updates to other packages also send this action, so only this app's own package
            // re-arms the alarm.
            if (intent.getData().getSchemeSpecificPart().equals("hko.CalleVo_v1_0")) {
                prefs = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
                if (prefs.getBoolean("rainfall_nowcast.service_started", false)) {
                    long alarm_time = SystemClock.elapsedRealtime() + first_interval;

                    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                    Intent i = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("rainfall_nowcast.check_interval", interval) * 60 * 1000, pi);
                }
            }
        }
    }

}
