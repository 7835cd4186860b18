/*
 * On boot completion, if the ongoing-notification preference is on, restarts
 * OngoingNotificationService so the notification comes back without the user opening the app.
 */
package hko._ongoing_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.preference.PreferenceControl;

public class BootUpReceiver extends BroadcastReceiver {	
	
	public BootUpReceiver() {
    }
	 
	@Override
	public void onReceive(Context context, Intent intent) {
		PreferenceControl prefCtrl = new PreferenceControl(context);
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) &&
			prefCtrl.getOngoingNotificationKey() == true) {
			//auto launch service
			context.stopService(new Intent(context, OngoingNotificationService.class));
			// Stopping first and then enqueueing with job id 91009 gives a fresh run;
			// ScreenReceiver uses the same id.
			OngoingNotificationService.enqueueWork(context, OngoingNotificationService.class, 91009, new Intent());
		}
	}
}
