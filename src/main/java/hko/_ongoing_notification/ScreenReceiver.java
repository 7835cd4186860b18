/*
 * Restarts the ongoing-notification service when the screen turns on or the app package is
 * replaced, and records the screen state in a static flag.
 */
package hko._ongoing_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.preference.PreferenceControl;

public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Static, so the last seen on/off state is shared process-wide; it starts true and is not read
     * here.
     */
    public static boolean wasScreenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
       
    	PreferenceControl preferenceController = new PreferenceControl(context);
    	Log.d("AAAAA", "Screen on");
    	
    	// The package-replaced restart depends on the preference, but the screen-on branch below
    	// restarts regardless of it.
    	if(Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction()) && preferenceController.getOngoingNotificationKey()){
    		 restartOngoingNotification(context);
    	}
    	
    	if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Handle screen on
            wasScreenOn = true;
            restartOngoingNotification(context);
           
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // Handle screen off
            wasScreenOn = false;    
            
        }
        
    }

    /**
     * Stops the service, then enqueues it with job id 91009, the same id BootUpReceiver uses;
     * exceptions are printed and swallowed.
     */
    private void restartOngoingNotification(Context context) {
        try {
            context.stopService(new Intent(context, OngoingNotificationService.class));
            OngoingNotificationService.enqueueWork(context, OngoingNotificationService.class, 91009, new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
