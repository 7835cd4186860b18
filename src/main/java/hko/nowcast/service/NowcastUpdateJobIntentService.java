/*
 * Refreshes the device location used for nowcast alerts, as JobIntentService work queued under job
 * id 2005. When nowcast notifications and auto positioning are both on, it re-registers a geofence
 * around the current nowcast location. If the stored lat/lng is older than
 * SWITCH_TO_FUSED_API_TIMEOUT, it also gets a new fix, stores it through
 * NowcastLatLngResultManager and sends it on via NowcastSubscriptionManager. Otherwise it removes
 * the geofence and cancels the periodic scheduling. Every wait is a blocking call on the worker
 * thread.
 */
package hko.nowcast.service;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.GeofencingRequest;

import common.MyLog;
import common.location.MyLocationManager;
import common.location.NowcastLatLngResultManager;
import common.location.utils.MyLocationResultUtils;
import common.location.vo.MyLatLngResult;
import common.location.vo.MyLocationResult;
import common.preference.PreferenceControl;
import common.rxgeofence.RxGeofenceHelper;
import common.rxgeofence.vo.SimpleResult;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.messaging.nowcast.vo.NowcastUpdateRequestOuterClass;
import hko.nowcast.vo.Constants;

import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NowcastUpdateJobIntentService extends JobIntentService {

    /**
     * The add and remove calls share this request id, so removal targets the same geofence that
     * was added.
     */
    public static final String GEOFENCE_REQUEST_ID_NOWCAST = "geofence_request_id_nowcast";
    private static final int JOB_ID = 2005;

    public static void startService(Context context){
        JobIntentService.enqueueWork(context, NowcastUpdateJobIntentService.class, JOB_ID, new Intent());
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try{
            MyLog myLog = new MyLog("Nowcast", this, "onHandleWork");
            PreferenceControl prefControl = new PreferenceControl(this);
            // Both settings must hold; if either is off, the cleanup branch runs, which also stops
            // future runs.
            if(prefControl.isRainfallNowcastNotificationOn() && prefControl.isRainfallNowcastNotiAutoPositioning()) {
                myLog.debug("Nowcast is on.");
                NowcastLatLngResultManager nowcastLatLngResultManager = new NowcastLatLngResultManager(prefControl);
                // This stored result supplies the update time for the age check after the geofence
                // step.
                MyLatLngResult latLngResult = nowcastLatLngResultManager.getNowcastLatLngResult();

                try {
                    myLog.debug("Start Geofence.");
                    MyLocationManager locationManager = new MyLocationManager(this);
                    GeofencingRequest geofencingRequest = NowcastGeofenceTransitionsWorker.getGeofencingRequest(locationManager.getRainfallNowcastLocation().getGoogleLatLng());
                    RxGeofenceHelper rxGeofenceHelper = new RxGeofenceHelper(this);
                    // The helper is given a 10 second limit. If the stream ends with no item,
                    // blockingFirst returns the "No Response" result, so there is always something
                    // to log. A failure here is logged, and the location check below still runs.
                    SimpleResult geofenceResult = rxGeofenceHelper.addGeofenceTimedOut(this, geofencingRequest, GEOFENCE_REQUEST_ID_NOWCAST, 10, TimeUnit.SECONDS)
                            .blockingFirst(new SimpleResult(new Exception("No Response")));
                    myLog.debug(geofenceResult.toString());
                } catch (Exception e) {
                    myLog.error("", e);
                }

                // Age of the stored fix in milliseconds. For example, a fix stored 90 minutes ago
                // gives 5,400,000 ms, logged as 5400s, and it is refreshed only if that reaches
                // the constant.
                long diff = new Date().getTime() - latLngResult.getUpdateTime();
                if(diff >= Constants.SWITCH_TO_FUSED_API_TIMEOUT) {
                    myLog.debug(String.format(Locale.ENGLISH, "Current latLng is outdated, diff = %ds", TimeUnit.MILLISECONDS.toSeconds(diff)));
                    myLog.debug("Start Fused location API.");
                    RxLocationHelper rxLocationHelper = new RxLocationHelper(this);
                    try{
                        RxLocationRequest rxLocationRequest = new RxLocationRequest.Builder().build();
                        // Waits up to one minute for a fix, subscribed on the io scheduler. If no
                        // item arrives, the auto location result from preferences is used instead,
                        // and that result is still stored and sent.
                        MyLocationResult myLocationResult = rxLocationHelper.getMyLocationResult(rxLocationRequest, 1, TimeUnit.MINUTES)
                                .subscribeOn(Schedulers.io())
                                .blockingFirst(MyLocationResultUtils.getAutoLocationResult(prefControl));
                        // The stored fix is stamped with the current time, so a later run within
                        // the timeout skips this branch.
                        nowcastLatLngResultManager.setLatLngResult(myLocationResult.getGoogleLatLng(), myLocationResult.isFromRequest(), new Date().getTime());
                        NowcastSubscriptionManager nowcastSubscriptionManager = new NowcastSubscriptionManager(this);
                        // A location result carries no accuracy; 0 is sent.
                        nowcastSubscriptionManager.update(myLocationResult.getGoogleLatLng(), 0f, NowcastUpdateRequestOuterClass.NowcastUpdateRequest.Positioning.Api.FUSED_LOCATION_PROVIDER_API);
                    } catch(Exception e) {
                        myLog.error("", e);
                    } finally {
                        // Location updates are stopped on both success and failure, after the
                        // one-minute request ends.
                        rxLocationHelper.stopLocationUpdate();
                    }
                } else {
                    myLog.debug(String.format(Locale.ENGLISH, "Current latLng is not outdated, diff = %ds", TimeUnit.MILLISECONDS.toSeconds(diff)));
                }
            } else {
                myLog.debug("Nowcast is off or not in auto positioning.");
                try {
                    RxGeofenceHelper rxGeofenceHelper = new RxGeofenceHelper(this);
                    SimpleResult geofenceResult = rxGeofenceHelper.removeGeofenceTimedOut(GEOFENCE_REQUEST_ID_NOWCAST, 10, TimeUnit.SECONDS)
                            .blockingFirst(new SimpleResult(new Exception("No Response")));
                    myLog.debug(geofenceResult.toString());
                } catch (Exception e) {
                    myLog.error("", e);
                }
                // Cancels the job or alarm that would trigger this work again.
                NowcastUpdateServiceCompat.stopService(this);
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            // An unexpected error also cancels the periodic run, which then stays off until
            // something schedules it again.
            NowcastUpdateServiceCompat.stopService(this);
        }
    }

}
