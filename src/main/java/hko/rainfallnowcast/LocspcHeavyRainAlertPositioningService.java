/*
 * Background work that turns a heavy rain alert payload into a notification for the user's
 * position. startService puts the payload in an intent and enqueues it. onCreate builds the
 * preference, resource and location helpers that onHandleWork then uses on the worker thread, and
 * onDestroy stops any location updates the helper started. A fix is requested only when
 * auto-positioning is on, and the point, which may be null, goes through
 * LocationUtils.getValidHKLatLng before both the builder and the notification receive it.
 */
package hko.rainfallnowcast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.MyLog;
import common.location.utils.LocationUtils;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocation;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.notification.builder.LocspcHeavyRainAlertNotificationBuilder;
import hko.vo.notification.LocspcHeavyRainAlertNotification;

import java.util.concurrent.TimeUnit;

public final class LocspcHeavyRainAlertPositioningService extends JobIntentService
{
    public static final String TAG = "HRA";
    
    public static final boolean DEBUG = false;
    
    public static String EXTRA_DATA_CONTENT = "data_content";
    
    public PreferenceControl preferenceControl;
    
    public LocalResourceReader resourceReader;
    
    public RxLocationHelper rxLocationHelper;
    
    /**
     * JobIntentService needs the same job id, here 1003, for every enqueue of this class.
     */
    public static void startService(Context context, String dataContent)
    {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_CONTENT, dataContent);
        enqueueWork(context, LocspcHeavyRainAlertPositioningService.class, 1003, intent);
    }
    
    
    @Override public void onCreate()
    {
        super.onCreate();
        
        // If a helper fails to build, the error is logged and the field stays null; the catch in
        // onHandleWork then logs the failure that follows.
        try
        {
            preferenceControl = new PreferenceControl(this);
            resourceReader = new LocalResourceReader(this);
            rxLocationHelper = new RxLocationHelper(this, preferenceControl, resourceReader);
        }
        catch (Exception ex)
        {
            MyLog.e(TAG, "", ex);
        }
    }
    
    @Override public void onDestroy()
    {
        MyLog.d(TAG, "onDestroy");
        if (rxLocationHelper != null)
        {
            rxLocationHelper.stopLocationUpdate();
        }
        super.onDestroy();
    }
    
    @Override
    public void onHandleWork(@NonNull Intent intent)
    {
        try
        {           
            // Intents that lack the payload extra are ignored.
            String content = intent.getStringExtra(EXTRA_DATA_CONTENT);
            
            if (content != null)
            {
                RxLocation rxLocation = null;
                
                if (preferenceControl.isAutoPosition() == true)
                {
                    // blockingFirst holds the worker thread until the location stream emits its
                    // first value; the request uses setAuto(false) and passes one minute to
                    // getRxLocation.
                    RxLocationRequest rxLocationRequest = new RxLocationRequest.Builder().setAuto(false).build();
                    rxLocation = rxLocationHelper.getRxLocation(rxLocationRequest, 1L, TimeUnit.MINUTES)
                                                 .blockingFirst();
                }
                
                LatLng here = null;
                if (rxLocation != null)
                {
                    here = LocationUtils.locationToLatLng(rxLocation.getLocation());
                }
    
                // This also runs when no fix was obtained, so the builder always gets the point
                // that getValidHKLatLng derives from the preferences and the possibly null fix.
                here = LocationUtils.getValidHKLatLng(preferenceControl, here);
                LocspcHeavyRainAlertNotificationBuilder notificationBuilder = new LocspcHeavyRainAlertNotificationBuilder(this,
                                                                                                                          preferenceControl,
                                                                                                                          resourceReader,
                                                                                                                          content,
                                                                                                                          here);
                final LocspcHeavyRainAlertNotification notification = new LocspcHeavyRainAlertNotification(this, content, here);
                notificationBuilder.send(notification, true);
            }
        }
        catch(Exception ex)
        {
            MyLog.e(TAG, "", ex);
        }
    }
}
