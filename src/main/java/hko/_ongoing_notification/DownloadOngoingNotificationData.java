/*
 * Refreshes the ongoing weather notification in the background. An AsyncTask checks connectivity
 * and downloads current weather for the stored location. It parses temperatures and observation
 * time into both an OngoingNotificationInfo and the preferences, then downloads the local forecast
 * and stores a location name for the notification. Offline, completed and cancelled runs all end
 * by rebuilding the notification through OngoingNotificationService.CreateOnGoingNotification,
 * which reads the state left in the preferences. A static partial wake lock, handled by the static
 * helpers, can keep the CPU running around the work.
 */
package hko._ongoing_notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.JSONReader;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.backgroundservice.DownloadResultListener;
import hko.vo.OngoingNotificationInfo;
import hko.vo.jsoncontent.JSONLocspcCurrentWeather;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadOngoingNotificationData extends AsyncTask<Void, Integer, Long> implements DownloadResultListener {
    
    private Context context;
    private PreferenceControl preferenceController;
    /**
     * When true, the notification reuses the home page location name instead of resolving one from
     * the stored coordinates.
     */
    private boolean isUseHomePageLocationName;

    /**
     * Static, so one lock reference is shared by every instance; AcquireWakeLock assigns it and
     * ReleaseWakeLock reads it.
     */
    private static PowerManager.WakeLock cpu_lock;

    private final long TIMEOUT = 10000;

    public DownloadOngoingNotificationData(Context context, boolean isUseHomePageLocationName) {
        this.context = context;
        this.isUseHomePageLocationName = isUseHomePageLocationName;
        this.preferenceController = new PreferenceControl(context);
    }

    @Override
    protected Long doInBackground(Void... params) {
        // Device's Internet connectivity status
    	boolean isDeviceOnline = false;
    	// Only the active network is checked, and a connecting state counts as online, so a later
    	// download can still fail and land in the catch below.
    	ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo ni = cm.getActiveNetworkInfo();
    	if (ni != null && ni.isConnectedOrConnecting()) {
    		isDeviceOnline = true;
    	}
    	
    	// Offline runs skip all downloads and return null; onPostExecute still redraws the
    	// notification from previously saved values.
    	if (!isDeviceOnline) {
    		// Be sure the Internet connection exists!
    	} else {
			LocalResourceReader lrr = new LocalResourceReader(context);

			
    		try {
    			//2) Parsing JSon--------------------------------------------------------------------------------    				    			
    			JSONLocspcCurrentWeather jsonLocspcWeather = 
    					DownloadHelper.downloadAWSWeather(
    							context, 
    							preferenceController.getLatLng(), 
    							false, 
    							preferenceController.getHomePageLocationName());
    	    	OngoingNotificationInfo ongoingNotificationInfo = new OngoingNotificationInfo();

    	    	// The parse writes the temperatures and time to the preferences as a side effect,
    	    	// and those are what the notification later shows.
    	    	ongoingNotificationInfo = parseOngoingNotificationInfo(jsonLocspcWeather, ongoingNotificationInfo);
    			
    			Log.d("AAAAA","ongoingNotificationInfo :   " + ongoingNotificationInfo.toString());
    			
 				//2.1) Download the local weather forecast for the ongoing notification.
 				DownloadHelper.downloadLocalWeatherForecastForOngoingNotification(this.context);
    			//---------------------------------------------------------------------------------------------
    			
    			
				if (isUseHomePageLocationName) {

					//--Update LocationName
					preferenceController.setHomePageLocationNameForOngoingNotification(preferenceController.getHomePageLocationName());
					Log.d("Service", "++" + preferenceController.getHomePageLocationName());
					
				} else {
					//If user is outside HK, we don't need to get the details of the location name from Google.
					if("false".equals(preferenceController.getOutsideHK())) {
						// Reached only when the stored outside-HK flag is exactly the string
						// "false"; DownloadHelper turns the stored coordinates into a name.
						LatLng latlng = preferenceController.getLatLng();

		    			//1) Get Locaiton name by external Google Services-----------------------------------------						
						String locationName =  DownloadHelper.downloadLocationNameMap(context, latlng);

    			    	preferenceController.setHomePageLocationNameForOngoingNotification(locationName);    			    	
						Log.d("Service", locationName);
					}
					else{
						// Any other flag value, null included, gets a localised default name, and
						// the stored coordinates are reset to HKOlatLng, so the next run's AWS
						// download uses them.
						LatLng HKOlatLng = new LatLng(22.30195, 114.17417);			
						preferenceController.setHomePageLocationNameForOngoingNotification(lrr.getResString("outside_hk_default_name_"));
						preferenceController.setLatLng(HKOlatLng);	
					}					
				}				
			}catch (Exception e){
			    // Any exception stops the remaining steps, but values already written to the
			    // preferences stay and the notification is still rebuilt afterwards.
			    e.printStackTrace();
			}
    	}	
   	 	// The result is always null; the completion callbacks rely on the preferences, not the
   	 	// return value.
   	 	return null;
    }

	
	
	/**
	 * Copies the modelled temperatures and the regional observation time from the AWS response
	 * into ongoingNotificationInfo and the matching preferences, and returns the same object. Any
	 * exception, such as a null nested object, is caught after partial writes, so the object may
	 * hold only some fields.
	 */
	public  OngoingNotificationInfo parseOngoingNotificationInfo(JSONLocspcCurrentWeather jsonLocspcCurrentWeather, OngoingNotificationInfo ongoingNotificationInfo){
		try {
			/* Get Local Weather forecast data -------------------------------------------------------------------------------*/
			String temperatureAroundtoOdd = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getTemperatureRoundToOdd();
            String maxTemperatureAroundtoOdd = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getModelMaxTemperature();
            String minTemperatureAroundtoOdd = jsonLocspcCurrentWeather.getRegionalWeather().getTemperatureObject().getModelMinTemperature(); 
            
            String updateDateTime = jsonLocspcCurrentWeather.getRegionalWeather().getObsTime();   
            
            ongoingNotificationInfo.setTemperatureAroundtoOdd(temperatureAroundtoOdd);
            ongoingNotificationInfo.setMaxTemperature_AroundtoOdd(maxTemperatureAroundtoOdd);	
            ongoingNotificationInfo.setMinTemperature_AroundtoOdd(minTemperatureAroundtoOdd);
            
            preferenceController.setTemperatureAroundToOdd(temperatureAroundtoOdd);
            preferenceController.setMaxTemperatureAroundToOdd(maxTemperatureAroundtoOdd);
            preferenceController.setMinTemperatureAroundToOdd(minTemperatureAroundtoOdd);
            
            // The time arrives as yyyyMMddHHmm and is cut down to HH:mm; an unparseable or null
            // value falls back to the current clock time instead of failing.
            SimpleDateFormat inputSDF = new SimpleDateFormat("yyyyMMddHHmm");								
    		SimpleDateFormat outputSDF = new SimpleDateFormat("HH:mm"); // To format 201307081645 to "16:45"
    		Date date;
    		try{					    					    			
    			date = inputSDF.parse(updateDateTime);
    		}catch(Exception e){
    			date = new Date();
    		}
    		updateDateTime = outputSDF.format(date);		   
            
            ongoingNotificationInfo.setUpdateDateTime(updateDateTime);
            preferenceController.setLastUpdateTimeForOngoingNotification(updateDateTime);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ongoingNotificationInfo;
	}
	 
	
	/**
	 * Parses a raw forecast JSON string into forecastInfo. Malformed JSON returns null. A valid
	 * object missing any of the five keys throws before anything is written, so forecastInfo comes
	 * back unchanged.
	 */
	public OngoingNotificationInfo parseOngoingNotificationInfo(String downloadedString, OngoingNotificationInfo forecastInfo){
		JSONObject jsonLocspcWeatherForecast;
		try{
			jsonLocspcWeatherForecast = new JSONObject(downloadedString);
		}catch(JSONException e){
			Log.e("MY_OB_ERROR","",e);
			forecastInfo = null;
			return forecastInfo;
		}

		try{			
			/* Get Local Weather forecast data -------------------------------------------------------------------------------*/
			String Temperature_AroundtoOdd = JSONReader.getJsonString(jsonLocspcWeatherForecast.getString("Temperature_AroundtoOdd"));
            String Max_AroundtoOdd = JSONReader.getJsonString(jsonLocspcWeatherForecast.getString("HomeMaxTemperature"));
            String Min_AroundtoOdd = JSONReader.getJsonString(jsonLocspcWeatherForecast.getString("HomeMinTemperature"));
            String to_RH = JSONReader.getJsonString(jsonLocspcWeatherForecast.getString("RH"));
            String to_BulletinTime = JSONReader.getJsonString(jsonLocspcWeatherForecast.getString("BulletinTime"));         
            
            forecastInfo.setTemperatureAroundtoOdd(Temperature_AroundtoOdd);
            forecastInfo.setMaxTemperature_AroundtoOdd(Max_AroundtoOdd);	
            forecastInfo.setMinTemperature_AroundtoOdd(Min_AroundtoOdd);
            forecastInfo.setRelativeHumidity(to_RH);
            // forecastInfo keeps the raw BulletinTime, while the preference below receives the
            // HH:mm form, so the two can differ in format.
            forecastInfo.setUpdateDateTime(to_BulletinTime);
            
            preferenceController.setTemperatureAroundToOdd(Temperature_AroundtoOdd);
            preferenceController.setMaxTemperatureAroundToOdd(Max_AroundtoOdd);
            preferenceController.setMinTemperatureAroundToOdd(Min_AroundtoOdd);
            
            String date = to_BulletinTime;
            SimpleDateFormat inputSDF = new SimpleDateFormat("yyyyMMddHHmm");								
    		SimpleDateFormat outputSDF = new SimpleDateFormat("HH:mm"); // To format 201307081645 to "16:45"
    		Date date2;
    		try{					    					    			
    			date2 = inputSDF.parse(date);
    		}catch(Exception e){
    			date2 = new Date();
    		}
    		date = outputSDF.format(date2);	
            
			preferenceController.setLastUpdateTimeForOngoingNotification(date);
		}catch(JSONException e){
			Log.e("MY_OB_ERROR","",e);
		}

		return forecastInfo;
	}
	 

	@Override
    protected void onCancelled() {
    	super.onCancelled();

		//Always refresh for ongoingNotification
    	new OngoingNotificationService();
		// A cancelled run still redraws the notification from whatever the preferences hold.
		OngoingNotificationService.CreateOnGoingNotification(context);
    }

    
    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
		
    	//Always refresh for ongoingNotification
    	new OngoingNotificationService();
    	OngoingNotificationService.CreateOnGoingNotification(context);
    }
    
    @Override
	protected void onCancelled(Long result) {
    	// AsyncTask calls this variant with the result once cancellation finishes, and it redraws
    	// the notification just as onPostExecute does.
    	new OngoingNotificationService();
    	OngoingNotificationService.CreateOnGoingNotification(context);
	}
	
	public static void AcquireWakeLock(Context context)
	{
		// A partial wake lock keeps the CPU running while the screen may be off; each call
		// replaces cpu_lock with a newly acquired lock.
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		cpu_lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
		cpu_lock.acquire();
	}

	public static void ReleaseWakeLock()
	{
		// Expects AcquireWakeLock to have run first, since cpu_lock is only assigned there; the
		// isHeld check makes repeated releases harmless.
		if (cpu_lock.isHeld() == true)
		{
			cpu_lock.release();
		}
	}

    @Override
    public void onReceiveResult(Bundle bundle) {

    }
}
