package hko._rainfall_nowcast;

import android.content.Context;
import android.content.SharedPreferences;

public class RainfallNowcastSetup
{
	/**
	 * Writes default values for every rainfall nowcast key once. The "ready" flag guards this, so
	 * values the user has changed are never overwritten.
	 */
	public static void FirstTimeSetup(Context context,SharedPreferences prefs,SharedPreferences.Editor prefs_editor)
	{
		// prevent repeating initialization
		if( !prefs.getBoolean("rainfall_nowcast.ready", false) )
		{
			// mark setup as done
			prefs_editor.putBoolean("rainfall_nowcast.ready",true);
			
			// service switch
			prefs_editor.putBoolean("rainfall_nowcast.service_started", false);
			
			// check interval
			prefs_editor.putInt("rainfall_nowcast.check_interval",10);
			
			// report interval
			prefs_editor.putInt("rainfall_nowcast.report_interval",30);			
			
			// check distance
			prefs_editor.putInt("rainfall_nowcast.check_distance",0);
		
			// use mobile location
			prefs_editor.putBoolean("rainfall_nowcast.use_mobile_location",true);
			
			// user location
			prefs_editor.putFloat("rainfall_nowcast.user_location_lat",22.30225f);
			// These must match the fallback defaults read in RainfallNowcastSettingsMapPage.
			prefs_editor.putFloat("rainfall_nowcast.user_location_lng",114.17415f);		
			
			// sound and vibration
			prefs_editor.putBoolean("rainfall_nowcast.sound",true);
			prefs_editor.putBoolean("rainfall_nowcast.vibrate",true);

			// commit changes
			prefs_editor.commit();
		}
	}
}
