/*
 * Receives broadcasts that drive warning polling and restores or cancels the repeating
 * AlarmManager alarm behind them. The polling-trigger action starts PollingHandlerService. A Wi-Fi
 * network-state change, boot completion or package replacement cancels polling when FCMLogic
 * reports FCM warning support; otherwise it re-arms the alarm if the alarm_started preference is
 * set. The re-armed alarm broadcasts the polling-trigger action back to this receiver.
 */
package hko.notification;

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

import common.CommonLogic;
import common.MyLog;

import hko.fcm.core.FCMLogic;


public class PollingBCReceiver extends BroadcastReceiver {
    public SharedPreferences preferences;
    /**
     * Explicit Intent addressed to this receiver with the polling-trigger action, so onReceive
     * takes its first branch.
     */
    public static Intent getIntent(Context context){
        Intent intent = new Intent(context, PollingBCReceiver.class);
        intent.setAction("hko.CalleVo.polling_trigger");
        return intent;
    }

	@Override
	public void onReceive(final Context context, Intent intent) {
		CommonLogic.writeDebugFileLog(context,new StringBuilder("polling warning action received").append(intent.getAction()).toString());
		MyLog.d("AAAAA","polling warning action received" + intent.getAction());

		MyLog.d("AAAAA", PollingBCReceiver.class.getCanonicalName() + " " + intent.getAction());
        // Actions are checked in order; an action that matches none of the four branches is only
        // logged.
        if(intent.getAction().equals("hko.CalleVo.polling_trigger")) {
        	
        	PollingHandlerService.startService(context);
        }
        else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){
        	// When FCM warnings are supported, the polling alarm is cancelled rather than
        	// restored.
        	if(FCMLogic.isSupportFCMWarningSWT(context)){
        		PollingHandlerService.cancelWarningPolling(context);
        		MyLog.d("gcm", "NETWORK_STATE_CHANGED_ACTION. cancel alram.");
        	}else {
        		NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        		// Only a connected state re-arms the alarm, and a disconnect event changes
        		// nothing.
        		if (info.isConnected()) {
        			preferences = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        			// The flag defaults to false, so no alarm is created unless it was stored as
        			// true.
        			if(preferences.getBoolean("warning_notification.alarm_started", false)){
        				// The delay is counted on the elapsed-realtime clock to match
        				// ELAPSED_REALTIME_WAKEUP; for example, elapsedRealtime 1,000,000 ms and a
        				// stored first interval of 60,000 give a first trigger at 1,060,000 ms.
        				long firstTriggerTime = SystemClock.elapsedRealtime() + preferences.getInt("warning_notification.alarm_first_interval", WarningNotificationSetup.FIRST_INTERVAL);
        				AlarmManager alarmManager = ((AlarmManager) (context.getSystemService(Context.ALARM_SERVICE)));
        				Intent i = new Intent("hko.CalleVo.polling_trigger");
        				// The explicit component sends the broadcast only to that package and
        				// class, not to any receiver of the action.
        				i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.notification.PollingBCReceiver"));
        				// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
        				// each restore, so setRepeating replaces the earlier alarm instead of
        				// adding a second one.
        				PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        				// The repeat interval also comes from preferences in milliseconds, falling
        				// back to WarningNotificationSetup.REPEAT_INTERVAL.
        				alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTriggerTime, preferences.getInt("warning_notification.alarm_interval", WarningNotificationSetup.REPEAT_INTERVAL), pi);
        			}
        		}
        	}
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
        	// AlarmManager alarms are cleared by a reboot, so this branch repeats the same
        	// cancel-or-restore choice.
        	if(FCMLogic.isSupportFCMWarningSWT(context)) {
        		PollingHandlerService.cancelWarningPolling(context);
        		MyLog.d("gcm", "ACTION_BOOT_COMPLETED. cancel alram.");
        	}else {
        		preferences = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
        		if (preferences.getBoolean("warning_notification.alarm_started", false)) {
        			long firstTriggerTime = SystemClock.elapsedRealtime() + preferences.getInt("warning_notification.alarm_first_interval", WarningNotificationSetup.FIRST_INTERVAL);
        			AlarmManager alarmManager = ((AlarmManager) (context.getSystemService(Context.ALARM_SERVICE)));
        			Intent i = new Intent("hko.CalleVo.polling_trigger");
        			i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.notification.PollingBCReceiver"));
        			PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTriggerTime, preferences.getInt("warning_notification.alarm_interval", WarningNotificationSetup.REPEAT_INTERVAL), pi);
        		}
        	}
        } else if (intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
			CommonLogic.writeDebugFileLog(context,new StringBuilder("polling warning action received").append(intent.getAction()).toString());
			MyLog.d("AAAAA","polling warning action received" + intent.getAction());
			// This is the same cancel-or-restore choice, made after this app's own package has
			// been replaced.
			if(FCMLogic.isSupportFCMWarningSWT(context)){
				PollingHandlerService.cancelWarningPolling(context);
				MyLog.d("gcm", "ACTION_PACKAGE_REPLACED. cancel alram.");
			}else {
				preferences = context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
				if (preferences.getBoolean("warning_notification.alarm_started", false)) {
					long firstTriggerTime = SystemClock.elapsedRealtime() + preferences.getInt("warning_notification.alarm_first_interval", WarningNotificationSetup.FIRST_INTERVAL);
					AlarmManager alarmManager = ((AlarmManager) (context.getSystemService(Context.ALARM_SERVICE)));
					Intent i = new Intent("hko.CalleVo.polling_trigger");
					i.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.notification.PollingBCReceiver"));
					PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTriggerTime, preferences.getInt("warning_notification.alarm_interval", WarningNotificationSetup.REPEAT_INTERVAL), pi);
				}
			}
		}
	}
}
