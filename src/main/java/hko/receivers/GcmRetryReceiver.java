/*
 * Schedules, receives and cancels a one-shot alarm that re-runs the FCM registration check.
 * startGcmRetry arms an alarm that carries a broadcast to this receiver. When the alarm fires,
 * onReceive hands off to FCMRegisterManager. cancelGcmRetry drops both the pending broadcast and
 * the alarm, and it builds the same intent so that it resolves to the same PendingIntent.
 */
package hko.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hko.fcm.core.FCMRegisterManager;

public class GcmRetryReceiver extends BroadcastReceiver {

	public static final String ACTION = "hko.CalleVo.GCM_RETRY";

	public GcmRetryReceiver() {
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		// Any other action is ignored, so only broadcasts built by startGcmRetry trigger the
		// check.
		if (ACTION.equals(action)) {
			FCMRegisterManager.checkAndProcessFcmAction(context, false);
		}
	}

	public static void startGcmRetry(Context context,
									 long retryAfter) {

		Intent intent = new Intent(context, GcmRetryReceiver.class);
		intent.setAction(ACTION);
		// Request code 0 with FLAG_UPDATE_CURRENT means a repeat call reuses the existing
		// PendingIntent instead of adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			// retryAfter is a trigger time on the elapsed-since-boot clock, not a delay, and the
			// WAKEUP type wakes the device. Setting again with the same PendingIntent replaces the
			// earlier alarm.
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					retryAfter,
					pendingIntent);
		}
	}

	public static void cancelGcmRetry(Context context) {

		// The component, action and request code must match startGcmRetry exactly, or a different
		// PendingIntent is resolved and the scheduled alarm stays.
		Intent intent = new Intent(context, GcmRetryReceiver.class);
		intent.setAction(ACTION);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		pendingIntent.cancel();

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
		}
	}
}
