/*
 * Runs one rainfall nowcast polling pass as queued background work and manages the repeating alarm
 * that triggers these passes. startRainfallPolling and cancelRainfallPolling schedule or remove
 * the alarm. The alarm's broadcast reaches RainfallNowcastPollingBCReceiver, which calls
 * startService. onHandleWork checks preferences and decides whether enough time has passed or the
 * position has moved far enough; if so, it downloads the nowcast and notifies when the result is
 * notable. The last check time and position, stored in PreferenceControl, carry state from one
 * pass to the next.
 */
package hko.rainfallnowcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.LocationHelper;
import common.MyLog;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;
import common.rxlocation.RxLocationHelper;
import common.rxlocation.RxLocationRequest;

import hko.fcm.core.FCMLogic;
import hko.messaging.nowcast.vo.Nowdata;
import hko.notification.builder.NowcastNotificationBuilder;
import hko.nowcast.util.NowcastUtils;
import hko.nowcast.vo.NowcastData;
import hko.vo.notification.NowcastNotification;

import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RainfallNowcastPollingService extends JobIntentService {
	public PreferenceControl preferenceControl;
    public LocalResourceReader localResourceReader;
	/**
	 * Delay before the first alarm: 30000 ms is 30 s. The repeat interval below, 600000 ms, is 10
	 * minutes.
	 */
	public static int RAINFALL_NOWCAST_ALARM_FIRST_INTERVAL = 30000;
	public static int RAINFALL_NOWCAST_ALARM_REPEAT_INTERVAL = 600000;

	/**
	 * Rebuilds the same action, component and request code 0 used when scheduling, so the
	 * PendingIntent matches. It then cancels both the PendingIntent and any alarm that uses it.
	 */
	public static void cancelRainfallPolling(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			Intent intent = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
			intent.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			pendingIntent.cancel();
			alarmManager.cancel(pendingIntent);
		}
	}
	/**
	 * Uses the fixed 10-minute repeat interval, whereas the receiver reads its interval from
	 * preferences.
	 */
	public static void startRainfallPolling(Context context) {
		long firstFireTime = SystemClock.elapsedRealtime() + RAINFALL_NOWCAST_ALARM_FIRST_INTERVAL;
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			Intent intent = new Intent("hko.CalleVo.rainfall_nowcast_polling_trigger");
			intent.setComponent(new ComponentName("hko.CalleVo_v1_0", "hko.rainfallnowcast.RainfallNowcastPollingBCReceiver"));
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstFireTime, RAINFALL_NOWCAST_ALARM_REPEAT_INTERVAL,
					pendingIntent);
		}
	}
	public static void startService(Context context, String mode) {
		// All work for this service is queued under job id 1002; onHandleWork reads the mode
		// extra.
		JobIntentService.enqueueWork(context, RainfallNowcastPollingService.class, 1002, new Intent().putExtra("mode", mode) );
	}

	@Override
    public void onCreate() {
        super.onCreate();
        // Set here because onHandleWork reads these fields on every pass.
        preferenceControl = new PreferenceControl(this);
        localResourceReader = new LocalResourceReader(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onHandleWork(@NonNull Intent intent) {
		MyLocation myLocation = null;
		LatLng latLng;
		try {
			// When FCMLogic.isSupportFCMNowcast is true or the notification preference is off, the
			// alarm is cancelled, so later passes stop as well as this one.
			if(FCMLogic.isSupportFCMNowcast(this) || !preferenceControl.isRainfallNowcastNotificationOn()){
				RainfallNowcastPollingService.cancelRainfallPolling(this);
				return;
			}
			if (intent.getExtras()==null)
				return;
			String mode = intent.getExtras().getString("mode");
			if (mode==null)
				return;
			if(!mode.equals("service") )
				return;
			RainfallNowcastUtils.logRainfallNowcastRequest(this);
			boolean isAutoPositioning = preferenceControl.isRainfallNowcastNotiAutoPositioning();
			int accuracy = preferenceControl.getNowcastPositionAccuracy() ;
			int freq = preferenceControl.getNowcastUpdateFrequency();
			long lastCheckTime = preferenceControl.getRainfallNowcastLastCheckTime();
			boolean isTimeOut = false;
			// A stored time of 0 is treated as never checked, so a request is due. Otherwise a
			// request is due once the last check is older than freq minutes. With freq 15, a last
			// check at 10:00 and the time now 10:20, the cut-off is 10:05; that is after 10:00, so
			// isTimeOut is true.
			if(lastCheckTime == 0){
				isTimeOut = true;
			}else{
				Calendar lastCheckCalendar = Calendar.getInstance();
				lastCheckCalendar.setTimeInMillis(lastCheckTime);
				Calendar validCheckCalendar = Calendar.getInstance();
				validCheckCalendar.add(Calendar.MINUTE, -freq);
				isTimeOut = validCheckCalendar.after(lastCheckCalendar);
			}
			boolean ifRequestNowcast = isTimeOut;
			if(isAutoPositioning) {
					RxLocationHelper helper = new RxLocationHelper(this);
					RxLocationRequest locationRequest = new RxLocationRequest.Builder().build();
					try {
						// Waits on the location request with a one-minute limit; the position used
						// below is then read from MyLocationManager. stopLocationUpdate sits in
						// finally, so updates end even if the wait throws.
						helper.getMyLocationResult(locationRequest, 1, TimeUnit.MINUTES)
								.subscribeOn(Schedulers.io())
								.blockingSubscribe();
					} catch (Exception ex) {
						MyLog.e("Nowcast", "", ex);
					} finally {
						helper.stopLocationUpdate();
					}
			}
			MyLocation tempNWCLocation = (new MyLocationManager(this).getRainfallNowcastLocation());
			myLocation = tempNWCLocation;
			latLng = tempNWCLocation.getGoogleLatLng();
			if (accuracy > 0) {
				double lastLat = preferenceControl.getRainfallNowcastLastCheckLat();
				double lastLon = preferenceControl.getRainfallNowcastLastCheckLon();
				// A stored position of 0,0 counts as none, and then only the time test applies.
				// Otherwise, a distance from the last checked point greater than accuracy also
				// triggers a request.
				if (lastLat != 0 || lastLon != 0) {
					ifRequestNowcast = isTimeOut || (LocationHelper.GetExactDistance(lastLat, lastLon, latLng.latitude, latLng.longitude) > accuracy);
				}
			}
			if (!ifRequestNowcast)
				return;
			Nowdata.nowcastproto proto = null;
			try {
				// A download error is logged and proto stays null when it is passed to
				// toNowcastData.
				proto = new DownloadHelper(this, preferenceControl).downloadNowcast();
			} catch (Exception e) {
				MyLog.e("MY_OB_ERROR", "", e);
			}
			NowcastData nwc = NowcastUtils.toNowcastData(this, proto, myLocation);
			if (nwc != null && nwc.isNotable()) {
				// Time and position are saved only when a notable result is notified. A quiet
				// result leaves them unchanged, so the next pass is still due.
				preferenceControl.setRainfallNowcastLastCheckTime( (new Date()).getTime() );
				preferenceControl.setRainfallNowcastLastCheckLat((float)latLng.latitude);
				preferenceControl.setRainfallNowcastLastCheckLon((float)latLng.longitude);
				NowcastNotification vo = new NowcastNotification(preferenceControl, localResourceReader, nwc, myLocation.getGoogleLatLng());
				(new NowcastNotificationBuilder(this, preferenceControl, localResourceReader)).send(vo, true);
			}
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR","",e);
		}
	}
}
