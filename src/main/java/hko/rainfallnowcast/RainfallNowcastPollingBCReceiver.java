/*
 * Receives the broadcasts that drive rainfall nowcast polling. The custom polling action hands
 * work to RainfallNowcastPollingService in "service" mode. A Wi-Fi connection, boot completion or
 * app update instead re-registers the repeating alarm that later sends that action back here, but
 * only while the nowcast notification preference is on. Each alarm uses the same action, component
 * and request code 0, so its PendingIntent matches the one the service starts and cancels.
 */
package hko.rainfallnowcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import common.MyLog;
import common.preference.PreferenceControl;

public class RainfallNowcastPollingBCReceiver extends BroadcastReceiver {

	/**
	 * Action carried by the alarm broadcast; RainfallNowcastPollingService uses the same string
	 * when it starts and cancels the alarm.
	 */
	public static final String ACTION = "hko.CalleVo.rainfall_nowcast_polling_trigger";

	/**
	 * Explicit intent for this receiver with the polling action set, so it reaches this class and
	 * passes the ACTION check in onReceive.
	 */
	public static Intent getIntent(Context context){
		Intent intent = new Intent(context, RainfallNowcastPollingBCReceiver.class);
		intent.setAction(ACTION);
		return intent;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        PreferenceControl preferenceControl = new PreferenceControl(context);
		MyLog.d("AAAAA", RainfallNowcastPollingBCReceiver.class.getCanonicalName() + " " + intent.getAction());
        if (ACTION.equals(intent.getAction())) {
			// The mode must be "service", because onHandleWork returns early for any other value.
			RainfallNowcastPollingService.startService(context,"service");
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Only a connected Wi-Fi state re-arms the alarm; disconnect events fall through and
            // do nothing.
            if (((NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)).isConnected()) {

                SharedPreferences pref = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
                if (preferenceControl.isRainfallNowcastNotificationOn()) {
                    // If Rainfall Nowcast notification option is ON, set repeating
                    // alarm
                    long firstFireTime = SystemClock.elapsedRealtime() + 30 * 1000;
                    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent i = new Intent(ACTION);
                    i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                    // FLAG_UPDATE_CURRENT with request code 0 reuses any matching PendingIntent,
                    // so setRepeating replaces an earlier alarm instead of adding a second one.
                    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                    // The first fire is 30 seconds from now on the elapsed-time clock, which keeps
                    // counting during sleep and wakes the device. The interval preference is in
                    // minutes, so a value of 10 gives 10 * 60 * 1000 = 600000 ms.
                    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstFireTime
                            , preferenceControl.getNowcastPollingInterval() * 60 * 1000,
                            pi);
                }
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Alarms do not survive a reboot, so the repeating alarm is set again here with the
            // same timing as the Wi-Fi branch.
            SharedPreferences pref = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
			if (preferenceControl.isRainfallNowcastNotificationOn()) {
                // If Rainfall Nowcast notification option is ON, set repeating
                // alarm
                long firstFireTime = SystemClock.elapsedRealtime() + 30 * 1000;
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(ACTION);
                i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstFireTime, preferenceControl.getNowcastPollingInterval() * 60 * 1000,
                        pi);
            }
        } else if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // An app update re-registers the alarm the same way as boot does.
            SharedPreferences pref = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
           if (preferenceControl.isRainfallNowcastNotificationOn()) {
                // If Rainfall Nowcast notification option is ON, set repeating
                // alarm
                long firstFireTime = SystemClock.elapsedRealtime() + 30 * 1000;
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent i = new Intent(ACTION);
                i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstFireTime, preferenceControl.getNowcastPollingInterval() * 60 * 1000,
                        pi);
            } 
        }
    }

}
