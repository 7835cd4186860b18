/*
 * Fetches one network-based location fix and broadcasts it inside the app, giving up after about a
 * minute. onCreate registers the service itself as a location listener and starts a LocationTask
 * thread that polls the shared volatile success flag once a second. onLocationChanged stores
 * latitude and longitude and then sets the flag. The polling thread removes the listener in either
 * outcome; on success it also saves a "refreshData" value, sends the coordinates, and then stops
 * the service.
 */
package common.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import common.LoadingHelper;

import hko.CalleVo_v1_0.readSaveData;

import java.util.Date;

public class LocationBroadcastService extends Service implements LocationListener
{
	private static final String TAG = "BroadcastService";
	
	public static final String BROADCAST_ACTION = "hko.CalleVo_v1_0";
	private final Handler handler = new Handler();
	int counter = 0;
	Intent intent;

	LocationManager lm;

	/**
	 * Written by the callback before success is set, so a thread that reads success as true also
	 * sees these values.
	 */
	double lat,lng;
	
	/**
	 * Written on the callback thread and read on the polling thread; volatile makes the write
	 * visible to the loop.
	 */
	volatile boolean success = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	
		intent = new Intent(BROADCAST_ACTION);
		
		// Register the listener with the Location Manager to receive location updates
		Log.i("MY_OB_INFO", "GPS Service Start. Request sended");
		// Zero minimum time and distance means every fix from the network provider is delivered;
		// no other provider is requested.
		lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);	
		LocationTask gpsTask = new LocationTask();
		// The polling loop runs on its own thread so the caller's thread stays free to
		// deliver location callbacks.
		new Thread(gpsTask).start();
		
	}
		
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returns null, so binding to this service fails and it only runs when started.
		return null;
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}
	
	private class LocationTask implements Runnable
	{
		@Override
		public void run() 
		{
			Log.i("MY_OB_INFO","GPS Thread started.");
			int timeout = 0;
			// The timeout counts 0, 1000, … 60000 on entry, so without a fix the loop sleeps 61
			// times, roughly 61 seconds.
			while(!success && timeout <= 60000)
			{
				timeout+=1000;
				LoadingHelper.Sleep(1000);
			}
			// The listener is removed in both the success and the timeout branch.
			if(success)
			{
				lm.removeUpdates(LocationBroadcastService.this);
				
				 // Stores the string "true" rather than a boolean under the "refreshData" key.
				 new readSaveData(getApplicationContext()).saveData("refreshData", "true");
				 Log.i("MY_OB_INFO", "GPS result retrieved successfully.");
				 sendBroadcastIntent();
			}
			else
			{
				// Remove the listener you previously added 
				lm.removeUpdates(LocationBroadcastService.this);
				Log.i("MY_OB_INFO","60s gone. Force stop.");
			}
			
			// Runs on both paths; onDestroy removes no listener, so the listener must already be
			// gone by now.
			LocationBroadcastService.this.stopSelf();
		}
	}
	
	@Override
	public void onLocationChanged(Location location) 
	{
		// Called when a new location is found by the network location provider.
		Log.i("MY_OB_INFO", "Provider:"+location.getProvider()+
				"  Accuracy:"+location.getAccuracy()+
				"  Lat:"+location.getLatitude()+
				"  Lon:"+location.getLongitude()+
				"  time:"+new Date(location.getTime())
				);
		lat = location.getLatitude();
		lng = location.getLongitude();
		success = true;
	}

	@Override
	public void onProviderDisabled(String provider) 
	{
		Log.i("location log", "onProviderDisabled:"+provider);
	}

	@Override
	public void onProviderEnabled(String provider) 
	{
		Log.i("location log", "onProviderEnabled:"+provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
		Log.i("location log", "onStatusChanged:"+provider+"  status:"+status);
	}
	
    /**
     * Reuses the one Intent built in onCreate, adding "lat" and "lng" as doubles and limiting
     * delivery to receivers in this app's package.
     */
    private void sendBroadcastIntent(){
    	intent.putExtra("lat", lat);
    	intent.putExtra("lng",lng);
    	this.intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		intent.setAction(BROADCAST_ACTION);
		intent.setPackage(getPackageName());
		Log.i("MY_OB_INFO","Broadcast Intent sended.");
    	sendBroadcast(this.intent);
    }
}
