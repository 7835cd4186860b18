/*
 * Keeps the warning poll running on a repeating alarm. A custom polling broadcast takes the CPU
 * wake lock and hands the work to PollingHandlerService, which releases the lock when it finishes.
 * Network connection, boot completion and replacement of this app's package each register the
 * repeating elapsed-realtime wakeup alarm again, but only while the stored alarm-started flag is
 * true.
 */
package hko._warning_notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

public class PollingBCReceiver extends BroadcastReceiver {

	private SharedPreferences prefs;
	
	/**
	 * Both values are milliseconds (300,000 and 30,000) and apply only when the matching
	 * preference keys are absent.
	 */
	private static final int alarm_interval = 5 * 60 * 1000; // default to run every 5 minutes
	private static final int alarm_first_interval = 30 * 1000; // default to first run after 30 seconds
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The wake lock is taken before startService so the CPU cannot sleep between this
		// broadcast and the service starting its work.
		if (intent.getAction().equals("hko.CalleVo.polling_trigger")) {
			// polling triggered   

			PollingHandlerService.AcquireWakeLock(context);

			// pass work onto service
			Intent service_intent = new Intent(context,  PollingHandlerService.class);
			// The service polls, and releases the wake lock, only when this extra equals
			// "service".
			service_intent.putExtra("mode", "service");
			context.startService(service_intent);
			
		} else if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
			// detect internet connectivity change
			
			NetworkInfo net_info = (NetworkInfo)intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// Only a connected state re-arms the alarm; a disconnect leaves any alarm as it is.
			if (net_info.isConnected()) {
				// re-enable polling trigger since we got an internet connection     
				
				prefs = context.getSharedPreferences("calleVo_v1.0", context.MODE_PRIVATE);
				if (prefs.getBoolean("warning_notification.alarm_started", false) == true) {
					// With default values and an elapsed time of 1,000,000 ms, the first trigger
					// is at 1,030,000 ms and the next ones follow every 300,000 ms.
					long alarm_time = SystemClock.elapsedRealtime() + prefs.getInt("warning_notification.alarm_first_interval", alarm_first_interval);
					AlarmManager am = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);
					Intent i = new Intent("hko.CalleVo.polling_trigger");
					// The same action and request code 0 match any earlier PendingIntent, so
					// setRepeating replaces the existing alarm instead of adding a second one.
					PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("warning_notification.alarm_interval", alarm_interval), pi);
				}
			}
			
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			
			// re-enable polling trigger only when it has been enabled     
			
			prefs = context.getSharedPreferences("calleVo_v1.0", context.MODE_PRIVATE);
			// Alarms do not survive a reboot, so they must be registered again here.
			if (prefs.getBoolean("warning_notification.alarm_started", false) == true) {
				long alarm_time = SystemClock.elapsedRealtime() + prefs.getInt("warning_notification.alarm_first_interval", alarm_first_interval);
				AlarmManager am = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);
				Intent i = new Intent("hko.CalleVo.polling_trigger");
				PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("warning_notification.alarm_interval", alarm_interval), pi);
			}
			
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
			
			// This action fires for any package; the data URI's scheme-specific part is the
			// package name, so only this app's own package is let through.
			if (intent.getData().getSchemeSpecificPart().equals("hko.CalleVo_v1_0")) {
			
				// re-enable polling trigger when the app package was replaced   
				
				prefs = context.getSharedPreferences("calleVo_v1.0", context.MODE_PRIVATE);
				if (prefs.getBoolean("warning_notification.alarm_started", false) == true) {
					long alarm_time = SystemClock.elapsedRealtime() + prefs.getInt("warning_notification.alarm_first_interval", alarm_first_interval);
					AlarmManager am = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);
					Intent i = new Intent("hko.CalleVo.polling_trigger");
					PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm_time, prefs.getInt("warning_notification.alarm_interval", alarm_interval), pi);
				}
			}
		}
		
	}

}
