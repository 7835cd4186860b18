/*
 * Seeds the rainfall nowcast defaults once: if "rainfall_nowcast.ready" is not set, it writes that
 * flag together with the service, interval, distance, location, sound and vibrate defaults in one
 * batch.
 */
package hko.rainfallnowcast;

import android.content.Context;
import android.content.SharedPreferences;

public class RainfallNowcastSetup {
	
	
	
	static public void FirstTimeSetup(Context context, SharedPreferences prefs, SharedPreferences.Editor prefs_editor){
		
		// The flag goes into the same apply as the defaults, so a later call finds it and
		// overwrites nothing the user has changed.
		if(!prefs.getBoolean("rainfall_nowcast.ready", false)){
            prefs_editor.putBoolean("rainfall_nowcast.ready", true);
            // Here the service and GPS tracking start as on, while the settings screen falls back
            // to off for both when a key is absent.
            prefs_editor.putBoolean("rainfall_nowcast.service_started", true);
            prefs_editor.putInt("rainfall_nowcast.check_interval", 10);
            prefs_editor.putInt("rainfall_nowcast.report_interval", 30);
            prefs_editor.putInt("rainfall_nowcast.check_distance", 0);
            prefs_editor.putBoolean("rainfall_nowcast.use_mobile_location", true);
            prefs_editor.putFloat("rainfall_nowcast.user_location_lat", (float)22.30225);
            prefs_editor.putFloat("rainfall_nowcast.user_location_lng", (float)114.17415);
            prefs_editor.putBoolean("rainfall_nowcast.sound", true);
            prefs_editor.putBoolean("rainfall_nowcast.vibrate",true);
            prefs_editor.apply();
        }
		
	}
	
	
	

}
